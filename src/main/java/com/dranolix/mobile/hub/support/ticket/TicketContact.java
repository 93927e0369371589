/*
 * Holds one support contact as plain string fields plus two nested holders that each carry a
 * company name and a VAT id. The parser in this package fills it field by field, and the builder
 * produces the matching JSON for sending. getCompanyName and getVatId read the customFields holder
 * first and fall back to the cf holder, while their setters write both. Both holders must
 * therefore be attached before those four methods are used.
 */
package com.dranolix.mobile.hub.support.ticket;

public class TicketContact {
	private String accountId;
	private String city;
	/**
	 * Both nested holders carry the same two values under different keys; see getCompanyName for
	 * how reads choose between them.
	 */
	private TicketContactCf contactCf;
	private TicketContactCustomFields contactCustomFields;
	private String country;
	private String createdTime;
	private String description;
	private String email;
	private String facebook;
	private String firstName;
	private String id;
	/**
	 * Primitive, so it reads false until set; the parser in this package never sets it.
	 */
	private boolean isEndUser;
	private String lastName;
	private String layoutId;
	private String mobile;
	private String modifiedTime;
	private String ownerId;
	private String phone;
	private String photoURL;
	private String secondaryEmail;
	private String state;
	private String street;
	private String title;
	private String twitter;
	private String type;
	private String webUrl;
	private String zip;
	private String zohoCRMContact;

	public String getAccountId() {
		return accountId;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Returns the customFields company name and falls back to the cf value only when the first is
	 * null; an empty string is returned as is. For example, with customFields holding null and cf
	 * holding "-" (the parser's placeholder), the result is "-". Throws NullPointerException if
	 * contactCustomFields is unset, and also if contactCf is unset when the fallback is needed.
	 */
	public String getCompanyName() {
		String companyName = getContactCustomFields().getCompanyName();
		if (companyName == null)
			companyName = getContactCf().getCf_company_name();
		return companyName;
	}

	public TicketContactCf getContactCf() {
		return contactCf;
	}

	public TicketContactCustomFields getContactCustomFields() {
		return contactCustomFields;
	}

	public String getCountry() {
		return country;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public String getDescription() {
		return description;
	}

	public String getEmail() {
		return email;
	}

	public String getFacebook() {
		return facebook;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getId() {
		return id;
	}

	public boolean getIsEndUser() {
		return isEndUser;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLayoutId() {
		return layoutId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getModifiedTime() {
		return modifiedTime;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public String getSecondaryEmail() {
		return secondaryEmail;
	}

	public String getState() {
		return state;
	}

	public String getStreet() {
		return street;
	}

	public String getTitle() {
		return title;
	}

	public String getTwitter() {
		return twitter;
	}

	public String getType() {
		return type;
	}

	/**
	 * Same lookup order as getCompanyName: the customFields VAT id is returned unless it is null,
	 * and only then is the cf value used.
	 */
	public String getVatId() {
		String vatId = getContactCustomFields().getVatId();
		if (vatId == null)
			vatId = getContactCf().getCf_vat_id();
		return vatId;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public String getZip() {
		return zip;
	}

	public String getZohoCRMContact() {
		return zohoCRMContact;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Writes the same value to both holders so either read path sees it. If contactCustomFields is
	 * null the call throws before anything changes. If only contactCf is null it throws after
	 * customFields has already been updated.
	 */
	public void setCompanyName(String companyName) {
		getContactCustomFields().setCompanyName(companyName);
		getContactCf().setCf_company_name(companyName);
	}

	public void setContactCf(TicketContactCf contactCf) {
		this.contactCf = contactCf;
	}

	public void setContactCustomFields(TicketContactCustomFields contactCustomFields) {
		this.contactCustomFields = contactCustomFields;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsEndUser(boolean isEndUser) {
		this.isEndUser = isEndUser;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLayoutId(String layoutId) {
		this.layoutId = layoutId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setModifiedTime(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public void setSecondaryEmail(String secondaryEmail) {
		this.secondaryEmail = secondaryEmail;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Mirrors setCompanyName: customFields is updated first, then cf, with the same partial update
	 * when contactCf is null.
	 */
	public void setVatId(String vatId) {
		getContactCustomFields().setVatId(vatId);
		getContactCf().setCf_vat_id(vatId);
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public void setZohoCRMContact(String zohoCRMContact) {
		this.zohoCRMContact = zohoCRMContact;
	}

	/**
	 * Lists fields in a fixed order unrelated to declaration order, prints unset strings as null,
	 * and embeds the two holders through their own toString.
	 */
	@Override
	public String toString() {
		return "TicketContact{" +
				"lastName='" + lastName + '\'' +
				", country='" + country + '\'' +
				", modifiedTime='" + modifiedTime + '\'' +
				", secondaryEmail='" + secondaryEmail + '\'' +
				", city='" + city + '\'' +
				", description='" + description + '\'' +
				", title='" + title + '\'' +
				", type='" + type + '\'' +
				", ownerId='" + ownerId + '\'' +
				", photoURL='" + photoURL + '\'' +
				", twitter='" + twitter + '\'' +
				", street='" + street + '\'' +
				", createdTime='" + createdTime + '\'' +
				", isEndUser='" + isEndUser + '\'' +
				", zohoCRMContact='" + zohoCRMContact + '\'' +
				", state='" + state + '\'' +
				", id='" + id + '\'' +
				", email='" + email + '\'' +
				", zip='" + zip + '\'' +
				", facebook='" + facebook + '\'' +
				", mobile='" + mobile + '\'' +
				", layoutId='" + layoutId + '\'' +
				", firstName='" + firstName + '\'' +
				", accountId='" + accountId + '\'' +
				", phone='" + phone + '\'' +
				", webUrl='" + webUrl + '\'' +
				", contactCustomFields=" + contactCustomFields +
				", contactCf=" + contactCf +
				'}';
	}
}
