/*
 * Holds one user's profile as plain mutable fields that UserProfileParser fills from a JSON
 * response and reads back to build update and registration bodies. Interests are kept twice, as
 * string codes and as UserInterestsEnum values, and the two setters for them keep both views in
 * step. The list getters create empty lists on demand, because the UserBean constructor leaves
 * every list null while the no-arg constructor creates four of them. Notifications form a list
 * without duplicates by reference, managed through the add, remove, has and clean methods, which
 * work on the live list.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.UserNotificationType;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;

import java.util.ArrayList;
import java.util.List;

public class UserProfileBean {
	/**
	 * Account holder: the parser sets its email, and its password and email go into the
	 * registration body. It is null after the no-arg constructor.
	 */
	private UserBean userBean;
	private Long id;
	private String name;
	private String surname;
	private String state;
	private String company;
	private String phone;
	private String phoneMobile;
	private String fax;
	private WhoAmI whoAmI;
	/**
	 * Interest codes as strings. setInterestsEnumList rebuilds this list from the enum list, and
	 * getInterest builds it from that list when it is null.
	 */
	private List<String> interest;
	/**
	 * Enum form of the same interests, and the one that isInterest checks.
	 */
	private List<UserInterestsEnum> interestsEnumList;
	private String province;
	private String language;
	private boolean privacy;
	private boolean newsletter;
	private List<OtherTool> otherTools;
	/**
	 * Both boxed flags start as FALSE under either constructor, since field initializers run
	 * before each constructor body.
	 */
	private Boolean hasKeyLineTools=Boolean.FALSE;
	private Boolean hasOtherManufacturersTools=Boolean.FALSE;
	private String profileRole;
	private Integer profileId;
	private String profileName;
	private UserProfileRoule userProfileRoule;
	private String registeredAt;
	private String lastLogInAt;
	private String createdAt;
	private String updatedAt;
	private String registeredFrom;
	private String confirmedAt;
	private String address;
	private String zipcode;
	private boolean eula;
	private String city;
	private Double latitude;
	private Double longitude;
	private String vat_number;
	private boolean mobile_verified;
	
	private UserWallet userWallet;
	
	/**
	 * Enabled notification types; addUserNotification keeps this list free of duplicates by
	 * identity.
	 */
	private List<UserNotificationType> userNotifications; 
	
	/**
	 * Creates the four lists up front but leaves userBean null, so getJsonForRegistration cannot
	 * be used on this bean until setUserBean is called.
	 */
	public UserProfileBean() {
		super();
		this.otherTools=new ArrayList<OtherTool>();
		this.interest=new ArrayList<String>();
		this.interestsEnumList=new ArrayList<UserInterestsEnum>();
		this.userNotifications=new ArrayList<UserNotificationType>();
	}

	/**
	 * Leaves all lists null. Code that reaches them through the getters gets empty lists created
	 * on first access, while toString prints them as null until then.
	 */
	public UserProfileBean(UserBean userBean) {
		super();
		this.userBean = userBean;
	}
	
	/**
	 * Stores the caller's list itself, not a copy, so later changes through either reference are
	 * shared; setOtherTools does the same.
	 */
	public void addOtherToolList(List<OtherTool> otherTools) {
		this.otherTools = otherTools;
	}
	
	/**
	 * Goes through getOtherTools so that adding works even when the list was never created.
	 */
	public void addToolNotKL(OtherTool otherTool) {
		this.getOtherTools().add(otherTool);
	}
	
	/**
	 * Compares with ==, so a value already present by reference is skipped. Returns the same live
	 * list, not a copy.
	 */
	public List<UserNotificationType> addUserNotification(UserNotificationType userNotification){
		for (UserNotificationType userNotificationType : this.getUserNotifications()) {
			if(userNotificationType==userNotification){
				return this.getUserNotifications();
			}
		}
		this.getUserNotifications().add(userNotification);
		return this.getUserNotifications();
	}
	
	/**
	 * Empties the list in place, so any reference returned earlier by the add or remove methods
	 * now sees it empty too.
	 */
	public List<UserNotificationType> cleanUserNotification(){
		this.getUserNotifications().clear();
		return this.getUserNotifications();
	}
	
	
	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getCompany() {
		return company;
	}

	public String getConfirmedAt() {
		return confirmedAt;
	}

	public String getCreatedAt() {
		return createdAt;
	}
	
	public String getFax() {
		return fax;
	}

	public Boolean getHasKeyLineTools() {
		return hasKeyLineTools;
	}

	public Boolean getHasOtherManufacturersTools() {
		return hasOtherManufacturersTools;
	}


	public Long getId() {
		return id;
	}

	/**
	 * When interest is null, builds it from the codes in interestsEnumList, or leaves it empty if
	 * that list is null too, and caches the result in the field. For example, a two-element enum
	 * list gives a two-element list of their codes, in the same order.
	 */
	public List<String> getInterest() {
		if(this.interest==null){
			this.interest=new ArrayList<String>();
			if(this.interestsEnumList!=null){
				for (UserInterestsEnum uie : this.interestsEnumList) {
					this.interest.add(uie.getCode());
				}
			}
		}
		return interest;
	}

	/**
	 * Creates an empty list on demand so that isInterest can loop without a null check.
	 */
	public List<UserInterestsEnum> getInterestsEnumList() {
		if(this.interestsEnumList==null){
			this.interestsEnumList=new ArrayList<UserInterestsEnum>();
		}
		return interestsEnumList;
	}
	public String getLanguage() {
		return language;
	}


	public String getLastLogInAt() {
		return lastLogInAt;
	}
	
	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public List<OtherTool> getOtherTools() {
		if(this.otherTools==null){
			this.otherTools=new ArrayList<OtherTool>();
		}
		return otherTools;
	}
	public String getPhone() {
		return phone;
	}


	public String getPhoneMobile() {
		return phoneMobile;
	}

	public Integer getProfileId() {
		return profileId;
	}
	public String getProfileName() {
		return profileName;
	}
	
	
	public String getProfileRole() {
		return profileRole;
	}


	public String getProvince() {
		return province;
	}
	
	public String getRegisteredAt() {
		return registeredAt;
	}
	public String getRegisteredFrom() {
		return registeredFrom;
	}
	
	public String getState() {
		return state;
	}
	
	public String getSurname() {
		return surname;
	}
	
	public String getUpdatedAt() {
		return updatedAt;
	}
	
	public UserBean getUserBean() {
		return userBean;
	}
	
	public List<UserNotificationType> getUserNotifications() {
		if(userNotifications==null){
			userNotifications=new ArrayList<UserNotificationType>();
		}
		return userNotifications;
	}

	public UserProfileRoule getUserProfileRoule() {
		return userProfileRoule;
	}
	public UserWallet getUserWallet() {
		return userWallet;
	}

	public String getVat_number() {
		return vat_number;
	}
	
	public WhoAmI getWhoAmI() {
		return whoAmI;
	}
	
	public String getZipcode() {
		return zipcode;
	}
	
	/**
	 * Looks the value up by identity; an empty list gives false.
	 */
	public boolean hasUserNotification(UserNotificationType userNotification){
		if(this.getUserNotifications()!=null && this.getUserNotifications().size()>0){
			for (UserNotificationType userNotificationType : this.getUserNotifications()) {
				if(userNotificationType==userNotification){
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean isEula() {
		return eula;
	}

	/**
	 * Uses equals, unlike the notification methods, which compare by reference.
	 */
	public boolean isInterest(UserInterestsEnum userInterestsEnum){
		for (UserInterestsEnum interesList : this.getInterestsEnumList()) {
			if(interesList.equals(userInterestsEnum))
				return true;
		}
		return false;
	}
	public boolean isMobile_verified() {
		return mobile_verified;
	}
	
	public boolean isNewsletter() {
		return newsletter;
	}
	public boolean isPrivacy() {
		return privacy;
	}
	
	/**
	 * Finds the first entry identical to the argument and removes only that one occurrence, by
	 * index. The found flag is needed because, with no match, pos ends equal to size and
	 * remove(pos) would throw IndexOutOfBoundsException. For example, removing Y from [X, Y] stops
	 * at pos 1 and leaves [X].
	 */
	public List<UserNotificationType> removeUserNotification(UserNotificationType userNotification){
		boolean tro=false;
		int pos=0;
		for(pos=0; pos<this.getUserNotifications().size(); pos++){
			if(this.getUserNotifications().get(pos)==userNotification){
				tro=true;
				break;
			}
		}
		if(tro==true){
			// An int argument selects List.remove(int), so the element at pos is removed rather
			// than an equal object.
			this.getUserNotifications().remove(pos);
		}
		return this.getUserNotifications();
	}

	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCompany(String company) {
		this.company = company;
	}

	public void setConfirmedAt(String confirmedAt) {
		this.confirmedAt = confirmedAt;
	}

	
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setEula(boolean eula) {
		this.eula = eula;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setHasKeyLineTools(Boolean hasKeyLineTools) {
		this.hasKeyLineTools = hasKeyLineTools;
	}

	public void setHasOtherManufacturersTools(Boolean hasOtherTools) {
		this.hasOtherManufacturersTools = hasOtherTools;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Stores the list, converts it through UserProfileParser and passes the result to
	 * setInterestsEnumList, which replaces interest with a new list of the resolved codes. Strings
	 * that UserInterestsEnum.getInterest cannot resolve are therefore dropped, and the caller's
	 * list is not kept. The argument must not be null, since the parser loops over it.
	 */
	public void setInterest(List<String> interest) {
		this.interest = interest;
		this.setInterestsEnumList(UserProfileParser.getUserInterestsEnumList(interest));
	}

	/**
	 * A null list clears the enum form but leaves interest as it was. Otherwise interest is
	 * rebuilt in the same order as the enums.
	 */
	public void setInterestsEnumList(List<UserInterestsEnum> interestsEnum) {
		this.interestsEnumList = interestsEnum;
		if(this.interestsEnumList!=null){
			this.interest=new ArrayList<String>();
			for (UserInterestsEnum uie : this.interestsEnumList) {
				this.interest.add(uie.getCode());
			}
		}
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLastLogInAt(String lastLogInAt) {
		this.lastLogInAt = lastLogInAt;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setMobile_verified(boolean mobile_verified) {
		this.mobile_verified = mobile_verified;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewsletter(boolean newsletter) {
		this.newsletter = newsletter;
	}

	public void setOtherTools(List<OtherTool> otherTools) {
		this.otherTools = otherTools;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhoneMobile(String phoneMobile) {
		this.phoneMobile = phoneMobile;
	}

	public void setPrivacy(boolean privacy) {
		this.privacy = privacy;
	}

	public void setProfileId(Integer profileId) {
		this.profileId = profileId;
	}
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}
	public void setProfileRole(String profileRole) {
		this.profileRole = profileRole;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRegisteredAt(String registeredAt) {
		this.registeredAt = registeredAt;
	}

	public void setRegisteredFrom(String registeredFrom) {
		this.registeredFrom = registeredFrom;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

	public void setUserProfileRoule(UserProfileRoule userProfileRoule) {
		this.userProfileRoule = userProfileRoule;
	}

	public void setUserWallet(UserWallet userWallet) {
		this.userWallet = userWallet;
	}

	public void setVat_number(String vat_number) {
		this.vat_number = vat_number;
	}

	public void setWhoAmI(WhoAmI whoAmI) {
		this.whoAmI = whoAmI;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	/**
	 * Builds the text by string concatenation: string fields are quoted, null values print as
	 * null, and userBean appears through its own toString.
	 */
	@Override
	public String toString() {
		return "UserProfileBean{" +
				"userBean=" + userBean +
				", id=" + id +
				", name='" + name + '\'' +
				", surname='" + surname + '\'' +
				", state='" + state + '\'' +
				", company='" + company + '\'' +
				", phone='" + phone + '\'' +
				", phoneMobile='" + phoneMobile + '\'' +
				", fax='" + fax + '\'' +
				", whoAmI=" + whoAmI +
				", interest=" + interest +
				", interestsEnumList=" + interestsEnumList +
				", province='" + province + '\'' +
				", language='" + language + '\'' +
				", privacy=" + privacy +
				", newsletter=" + newsletter +
				", otherTools=" + otherTools +
				", hasKeyLineTools=" + hasKeyLineTools +
				", hasOtherManufacturersTools=" + hasOtherManufacturersTools +
				", profileRole='" + profileRole + '\'' +
				", profileId=" + profileId +
				", profileName='" + profileName + '\'' +
				", userProfileRoule=" + userProfileRoule +
				", registeredAt='" + registeredAt + '\'' +
				", lastLogInAt='" + lastLogInAt + '\'' +
				", createdAt='" + createdAt + '\'' +
				", updatedAt='" + updatedAt + '\'' +
				", registeredFrom='" + registeredFrom + '\'' +
				", confirmedAt='" + confirmedAt + '\'' +
				", address='" + address + '\'' +
				", zipcode='" + zipcode + '\'' +
				", eula=" + eula +
				'}';
	}
}
