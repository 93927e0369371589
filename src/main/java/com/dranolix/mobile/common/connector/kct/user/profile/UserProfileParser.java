/*
 * Converts between UserProfileBean and the JSON exchanged with the remote service. The outbound
 * path builds an update body from the bean's profile fields, and registration adds password, email
 * and registeredFrom on top; the string methods only serialize those objects. The inbound path
 * fills a new or supplied bean from response text, then derives its role from the profile code, id
 * or name. Fields are read through getString, getBoolean and similar helpers inherited from
 * ResponseParser, and sneakyThrow lets a checked JSONException leave the outbound methods without
 * being declared.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.OtherToolParser;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileParser extends ResponseParser { 
	
    /**
     * Copies the codes into a JSON array. Null or empty input gives an empty array, so the
     * interest key is always sent, as [].
     */
    private static JSONArray getInterestJsonForEdit(List<String> interestsCategory) {
        JSONArray cats = new JSONArray();
        if (interestsCategory!=null && interestsCategory.size()>0) {
            for (String cat : interestsCategory) {
                 cats.put(cat);
            }
        }
        return cats;
    }

	public static String getJsonDataForRegistration(UserProfileBean userProfileBean){
		return getJsonForRegistration(userProfileBean).toString();
	}
	
	
	public static String getJsonDataUpdateUserProfileBean(UserProfileBean userProfileBean){
		return getJsonUserProfileBean(userProfileBean).toString();
	}

	/**
	 * Needs a bean that has a UserBean. One made by the no-arg constructor has none, and the
	 * resulting NullPointerException is rethrown unchanged.
	 */
	public static JSONObject getJsonForRegistration(UserProfileBean userProfileBean) {
		try {
			JSONObject jsonUserBean=getJsonUserProfileBean(userProfileBean);
			jsonUserBean.put(UserProfileFields.PASSWORD, userProfileBean.getUserBean().getPassword());
			jsonUserBean.put(UserProfileFields.EMAIL,userProfileBean.getUserBean().getEmail());
			jsonUserBean.put(UserProfileFields.REGISTERED_FROM,userProfileBean.getRegisteredFrom());
			
			
			return jsonUserBean;
		} catch (Throwable t) {
			// sneakyThrow never returns; the outer throw only lets the compiler see that this path
			// ends.
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Sends only the editable profile fields, none of the id, timestamp or profile keys that the
	 * reader fills.
	 */
	public static JSONObject getJsonUserProfileBean(UserProfileBean userProfileBean) {
		try {
			JSONObject ret = new JSONObject();
			// org.json's put removes the key when the value is null, so unset String, Double and
			// Boolean fields are left out of the body rather than sent as null.
			ret.put(UserProfileFields.LASTNAME, userProfileBean.getSurname());
			ret.put(UserProfileFields.FIRSTNAME, userProfileBean.getName());
			ret.put(UserProfileFields.COMPANY, userProfileBean.getCompany());
			ret.put(UserProfileFields.PROVINCE, userProfileBean.getProvince());
			ret.put(UserProfileFields.STATE, userProfileBean.getState());
			ret.put(UserProfileFields.PHONE, userProfileBean.getPhone());
			ret.put(UserProfileFields.FAX, userProfileBean.getFax());
			ret.put(UserProfileFields.LANG, userProfileBean.getLanguage());
			ret.put(UserProfileFields.PRIVACY,userProfileBean.isPrivacy());
			// whoAmI must be set; a null one throws NullPointerException, which is rethrown
			// through sneakyThrow.
			ret.put(UserProfileFields.WHOAMI,userProfileBean.getWhoAmI().getCode());
			ret.put(UserProfileFields.INTEREST_CATEGORIES,getInterestJsonForEdit(userProfileBean.getInterest()));
			ret.put(UserProfileFields.HAS_KEYLINE_TOOLS,userProfileBean.getHasKeyLineTools());
			ret.put(UserProfileFields.HAS_OTHER_MANUFACTURERS_TOOLS,userProfileBean.getHasOtherManufacturersTools());
			ret.put(UserProfileFields.OTHER_MANUFACTURERS_TOOLS,OtherToolParser.getOtherTools(userProfileBean.getOtherTools()));
			
			ret.put(UserProfileFields.NEWSLETTER,userProfileBean.isNewsletter());
			ret.put(UserProfileFields.ADDRESS,userProfileBean.getAddress());
			ret.put(UserProfileFields.ZIPCODE,userProfileBean.getZipcode());
			ret.put(UserProfileFields.MOBILE,userProfileBean.getPhoneMobile());
			ret.put(UserProfileFields.CITY,userProfileBean.getCity());
			ret.put(UserProfileFields.LATITUDE,userProfileBean.getLatitude());
			ret.put(UserProfileFields.LONGITUDE,userProfileBean.getLongitude());
			ret.put(UserProfileFields.VAT_NUMBER,userProfileBean.getVat_number());
			
			ret.put(UserProfileFields.EULA, userProfileBean.isEula());
			ret.put(UserProfileFields.MOBILE_VERIFIED, userProfileBean.isMobile_verified());
			
			return ret;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}	
	
	/**
	 * Keeps only the strings that UserInterestsEnum.getInterest resolves, in input order. For
	 * example, two strings of which one is unknown give a one-element list. A null list throws
	 * NullPointerException at the loop.
	 */
	public static List<UserInterestsEnum> getUserInterestsEnumList(List<String> userInterestList){
		List<UserInterestsEnum> listUserInterests=new ArrayList<UserInterestsEnum>();
		for (String userInterestString : userInterestList) {
			UserInterestsEnum userInterestsEnum=UserInterestsEnum.getInterest(userInterestString);
			if(userInterestsEnum!=null){
				listUserInterests.add(userInterestsEnum);
			}
		}
		return listUserInterests;
	}
	
	public static List<String> getUserInterestsList(List<UserInterestsEnum> userInterestList){
		List<String> listUserInterests=new ArrayList<String>();
		for (UserInterestsEnum userInterestsEnum : userInterestList) {
			listUserInterests.add(userInterestsEnum.getCode());
		}
		return listUserInterests;
	}
	
	/**
	 * Wraps the given UserBean in a new profile. The UserBean must not be null, since the reader
	 * sets the email on it.
	 */
	public static UserProfileBean getUserProfileFromJson(UserBean bean, String value) throws KctUserException {
		UserProfileBean userProfileBean=new UserProfileBean(bean);
		return getUserProfileFromJson(userProfileBean, value);
	}
	
    /**
     * Sets each mapped field on the supplied bean in turn. Fields it does not read, such as
     * userWallet or userNotifications, keep their values.
     */
    public static UserProfileBean getUserProfileFromJson(UserProfileBean userProfileBean, String value) throws KctUserException {
        try {
        	// Text that is not a JSON object throws JSONException here, which becomes
        	// readUserProfileError.
        	JSONObject json = new JSONObject(value);
        	userProfileBean.getUserBean().setEmail(getString(json, UserProfileFields.EMAIL));
        	userProfileBean.setSurname(getString(json, UserProfileFields.LASTNAME));
        	userProfileBean.setName(getString(json, UserProfileFields.FIRSTNAME));
        	userProfileBean.setCompany(getString(json, UserProfileFields.COMPANY));
        	userProfileBean.setProvince(getString(json, UserProfileFields.PROVINCE));
        	userProfileBean.setState(getString(json, UserProfileFields.STATE));
        	userProfileBean.setPhone(getString(json, UserProfileFields.PHONE));
        	userProfileBean.setFax(getString(json, UserProfileFields.FAX));    
        	userProfileBean.setLanguage(getString(json, UserProfileFields.LANG));
        	userProfileBean.setPrivacy(getBoolean(json, UserProfileFields.PRIVACY));  
        	userProfileBean.setRegisteredAt(getString(json, UserProfileFields.REGISTERED_AT));
        	userProfileBean.setLastLogInAt(getString(json, UserProfileFields.LAST_LOG_IN_AT));
        	userProfileBean.setId(getLong(json, UserProfileFields.ID));  
        	userProfileBean.setCreatedAt(getString(json, UserProfileFields.CREATED_AT));
        	userProfileBean.setUpdatedAt(getString(json, UserProfileFields.UPDATED_AT));
        	userProfileBean.setWhoAmI(WhoAmI.getWhoAmI(getString(json, UserProfileFields.WHOAMI)));
        	// setInterest also rebuilds the enum list and drops codes it cannot resolve.
        	userProfileBean.setInterest(getStringArray(json, UserProfileFields.INTEREST_CATEGORIES));   
        	
        	userProfileBean.setHasKeyLineTools(getBoolean(json, UserProfileFields.HAS_KEYLINE_TOOLS));
        	userProfileBean.setHasOtherManufacturersTools(getBoolean(json, UserProfileFields.HAS_OTHER_MANUFACTURERS_TOOLS));
        	List<OtherTool> otherTools=new ArrayList<OtherTool>();
        	// getJSONArray throws JSONException when the key is missing or not an array, so such a
        	// response fails as a whole with readUserProfileError. An empty array keeps the empty
        	// list made above.
        	JSONArray jsonArray=json.getJSONArray(UserProfileFields.OTHER_MANUFACTURERS_TOOLS);
        	
        	if(jsonArray!=null && jsonArray.length()>0){
        		otherTools=OtherToolParser.getOtherTools(jsonArray);
        	}
        	userProfileBean.setOtherTools(otherTools);
        	userProfileBean.setNewsletter(getBoolean(json, UserProfileFields.NEWSLETTER));
        	userProfileBean.setRegisteredFrom(getString(json, UserProfileFields.REGISTERED_FROM));
        	userProfileBean.setConfirmedAt(getString(json, UserProfileFields.CONFIRMED_AT));
        	userProfileBean.setAddress(getString(json, UserProfileFields.ADDRESS));  
        	userProfileBean.setZipcode(getString(json, UserProfileFields.ZIPCODE));  
        	userProfileBean.setPhoneMobile(getString(json, UserProfileFields.MOBILE));
        	userProfileBean.setCity(getString(json, UserProfileFields.CITY));   
        	userProfileBean.setEula(getBoolean(json, UserProfileFields.EULA)); 
        	userProfileBean.setProfileRole(getString(json, UserProfileFields.PROFILE_CODE)); 
        	userProfileBean.setProfileId(getInteger(json, UserProfileFields.PROFILE_ID));
        	userProfileBean.setProfileName(getString(json, UserProfileFields.PROFILE_NAME));
        	userProfileBean.setLatitude(getDouble(json, UserProfileFields.LATITUDE));
        	userProfileBean.setLongitude(getDouble(json, UserProfileFields.LONGITUDE));
        	userProfileBean.setVat_number(getString(json, UserProfileFields.VAT_NUMBER));
			
        	userProfileBean.setMobile_verified(getBoolean(json, UserProfileFields.MOBILE_VERIFIED));				
						
			// Must run after the three profile setters above, because the role is derived from
			// them.
			userProfileBean.setUserProfileRoule(getUserProfileRole(userProfileBean));
			return userProfileBean;
		} catch (JSONException e) {
			e.printStackTrace();
            throw KctUserException.readUserProfileError.setExceptionDetails(e.getMessage());
		}
		
	}

	/**
	 * Picks the first source that is set: profile code, then id, then name, and falls back to USER
	 * when all three are null. For example, with no code but id 2, getRoleById(2) decides,
	 * whatever the name says.
	 */
	private static UserProfileRoule getUserProfileRole(UserProfileBean userProfileBean) {
		if(userProfileBean.getProfileRole() != null){
			return UserProfileRoule.getRoleByCode(userProfileBean.getProfileRole());
		}else if(userProfileBean.getProfileId() != null){
        	return UserProfileRoule.getRoleById(userProfileBean.getProfileId());
		}else if(userProfileBean.getProfileName() != null){
        	return UserProfileRoule.getRoleByName(userProfileBean.getProfileName());
		}
		
		return UserProfileRoule.USER;
	}

	// Rethrows the original throwable unchanged without declaring checked exceptions
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so no ClassCastException occurs and the throwable
		// keeps its own type. At the call sites T is inferred as RuntimeException.
		throw (T) thrown;
	}

}
