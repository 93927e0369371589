/*
 * Holds one place returned by a geocoding search: its numeric place id, latitude and longitude
 * kept as text, a display name and the parts of its address. LocalizationParser fills it field by
 * field through the setters, and getCityRegistration collapses the alternative locality fields
 * into one value. toString prints every field.
 */
package com.dranolix.mobile.hub.localization;

public class LocalizationBean {

    private String city;
    private String city_district;
    private String continent;
    private String country;
    private String country_code;
    private String county;
    private String display_name;
    private String house_number;
    /**
     * Coordinates stay as the strings read from the response; nothing here converts or validates
     * them.
     */
    private String lat;
    private String lon;
    /**
     * Boxed, so it can be null when no id was set.
     */
    private Long place_id;
    private String postcode;
    private String road;
    private String state;
    private String town;
    private String village;

    public String getCity() {
        return city;
    }

    /**
     * Picks the first non-null of city, village and town, in that order, and returns an empty
     * string rather than null when all three are missing; e.g. a place with only village and town
     * set yields the village.
     */
    public String getCityRegistration() {
        if (city != null) {
            return city;
        } else if (village != null) {
            return village;
        } else if (town != null) {
            return town;
        }
        return "";
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCounty() {
        return county;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public Long getPlace_id() {
        return place_id;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRoad() {
        return road;
    }

    public String getState() {
        return state;
    }

    public String getTown() {
        return town;
    }

    public String getVillage() {
        return village;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Setter names keep the snake_case of the response keys, e.g. setCity_district for
     * "city_district", matching the keys LocalizationParser reads.
     */
    public void setCity_district(String city_district) {
        this.city_district = city_district;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPlace_id(Long place_id) {
        this.place_id = place_id;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setVillage(String village) {
        this.village = village;
    }

	@Override
	public String toString() {
		// Null fields print as the text null; string fields are wrapped in single quotes and
		// place_id is not, and the order follows the sequence in which LocalizationParser sets the
		// fields.
		return new StringBuffer("LocalizationBean{")
				.append("place_id=").append(place_id)
				.append(", lat='").append(lat).append('\'')
				.append(", lon='").append(lon).append('\'')
				.append(", display_name='").append(display_name).append('\'')
				.append(", town='").append(town).append('\'')
				.append(", county='").append(county).append('\'')
				.append(", state='").append(state).append('\'')
				.append(", postcode='").append(postcode).append('\'')
				.append(", country='").append(country).append('\'')
				.append(", country_code='").append(country_code).append('\'')
				.append(", village='").append(village).append('\'')
				.append(", road='").append(road).append('\'')
				.append(", city='").append(city).append('\'')
				.append(", house_number='").append(house_number).append('\'')
				.append(", city_district='").append(city_district).append('\'')
				.append(", continent='").append(continent).append('\'')
				.append('}')
				.toString();
	}
}
