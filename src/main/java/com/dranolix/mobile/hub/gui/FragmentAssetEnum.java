package com.dranolix.mobile.hub.gui;

import com.dranolix.mobile.hub.asset.AssetEnum;

public enum FragmentAssetEnum implements AssetEnum {


	SPLASH("SplashFragment"),
	HOME("HomeFragment"),
	LOGIN("LoginFragment"),
	REGISTRATION_USER("RegistrationUser"),
	PROFILE("ProfileFragment"),
	MANAGEMENT("ManagementFragment"),
	SETINGS("SettingsFragment"),
	DIAGNOSIS ("DiagnosisFragment"),
	utilityMenu("UtilityMenuFragment"),
	PARAMMENU ("ParamPanel"),
	languageList("LanguageList"),
	ONLINE_RESOURCES("OnlineResourcesMainFragment"),
	EVENTS("EventsMainFragment"),
	WEB_VIEW(""),
	MYPRODUCTS("MyProductsMainFragment"),
	
	COMPARATIVE_SEARCH ("ComparativeSearchFragment"),
	COMPARATIVE_TAB ("ComparativeTabFragment"),
	COMPARATIVE ("ComparativeFragment"),
	
	PRODUCTS_DETAIL ("Details"),
	PRODUCTS_EDIT ("Edit product"),
	PRODUCTS_STATISTICS ("Statistics"),
	PRODUCTS_FEATURES ("Features"),
	ADD_PRODUCT("AddProduct"),
	
	SHOP("ShopMainFragment"),
	MARKET("MarketFragment"),
	SUPPORT("SupportMainFragment"),
	SUPPORT_TIKETS("TicketSupportFragment"),
	SUPPORT_TICKET_SHARE_FILE("SupportTicketShareFileFragment"),
	SUPPORT_TOOL_SHARE_FILE("SupportToolShareFileFragment"),
	YOUTUBE("YouTubeFragment"),
	UTILITY("UtilityFragment"),
	NOTIFY_CENTER("NotifyCenterFragment"),
	WALLET_DETTAILS("MyWalletDetailsFragment")


	;

	private String assetId;

	private FragmentAssetEnum(String assetId) {
		this.assetId = assetId;
	}

	@Override
	public String getAssetId() {
		return assetId;
	}
	
	public static FragmentAssetEnum getAssetEnumById(String assetId) {
		for (FragmentAssetEnum assetEnum : FragmentAssetEnum.values()) {
	        if(assetEnum.getAssetId().equals(assetId) ) {
	            return assetEnum;
	        }
	    }
	    return null;
	}

}
