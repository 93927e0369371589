/*
 * Enumerates user profile roles, each with a numeric id, a lowercase code, a display name and a
 * property key. The three static lookups scan values() in declaration order and return the first
 * match. They fall back to USER on null input or no match, so they never return null.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

public enum UserProfileRoule {
    USER(0,"user", "User", "kct.connector.user.profilerole.user"),
    SUPER_ADMIN(1,"super_admin", "Super Admin", "kct.connector.user.profilerole.superAdmin"),
    SUPPORT(2,"support","Assistenza", "kct.connector.user.profilerole.support"),
    EXTERNALSUPPORT(3,"external_support","Assistenza Esterna", "kct.connector.user.profilerole.externalSupport"),
    SHOW_ALL(4,"show_all","Vedi Tutto", "kct.connector.user.profilerole.showAll"),
    WAX_MATCH_ADMIN(5,"wax_match_admin","Gestione Cerini", "kct.connector.user.profilerole.waxMatchAdmin"),
    VIRGIN_KEY_ADMIN(6,"virgin_key_admin", "Gestione Chiavi Vergini", "kct.connector.user.profilerole.virginKeyAdmin"),
    CHAIN(7,"chain","Catena", "kct.connector.user.profilerole.chain"),
    FUNCTION_ADMIN(8,"admin_function","Admin Function", "kkt.user.profilerole.manageFunction");

    private final String profileCode;
    private final Integer profileId;
    private final String profileName;
    private final String property;

    UserProfileRoule(Integer id, String code, String roule, String property) {
        this.profileId=id;
        this.profileCode = code;
        this.profileName = roule;
        this.property=property;
    }

    public static UserProfileRoule getRoleByCode(String matchingcode){
        if(matchingcode==null) return USER;
        for(UserProfileRoule r: UserProfileRoule.values()){
            // Only the input is lowercased, which works because every stored code is lowercase;
            // for example "SUPER_ADMIN" becomes "super_admin" and matches SUPER_ADMIN.
            if(r.getProfileCode().equals(matchingcode.toLowerCase())) return r;
        }
        return USER;
    }

    public static UserProfileRoule getRoleById(Integer matchingId){
        if(matchingId==null) return USER;
        for(UserProfileRoule r: UserProfileRoule.values()){
            // Integer.equals compares boxed ids by value, so an id outside 0..8, such as 9, falls
            // through to USER.
            if(r.getProfileId().equals(matchingId)) return r;
        }
        return USER;
    }

    public static UserProfileRoule getRoleByName(String matchingname){
        if(matchingname==null) return USER;
        for(UserProfileRoule r: UserProfileRoule.values()){
            // Name matching is exact and case-sensitive, so "super admin" matches nothing and
            // yields USER.
            if(r.getProfileName().equals(matchingname)) return r;
        }
        return USER;
    }

    public String getProfileCode(){ return profileCode;}

    public Integer getProfileId() {
        return profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getProperty() { return property;}

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("KctUserRoule{");
        sb.append("code='").append(profileId).append('\'');
        sb.append(", name='").append(profileName).append('\'');
        sb.append(", property='").append(property).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
