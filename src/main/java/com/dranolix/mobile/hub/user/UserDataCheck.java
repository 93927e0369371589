package com.dranolix.mobile.hub.user;

import com.dranolix.mobile.common.connector.kct.user.UserNotificationType;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class UserDataCheck {

    /**
     * Checks user data for mandatory fields. If one of them is missing add a notification to UserProfileBean
     * @param userProfileBean user profile data
     * @return userProfileBean with notification flag, if necessary
     */
    public static UserProfileBean checkData(UserProfileBean userProfileBean) {
        // A null bean is returned as null with no notification, even though checkDataCompleted
        // treats null as incomplete.
        if (userProfileBean != null && !checkDataCompleted(userProfileBean)) {
            userProfileBean.addUserNotification(UserNotificationType.NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED);
        }
        return userProfileBean;
    }

    /**
     * Checks user data for mandatory fields. Returns true if data are completed
     * @param userProfileBean user profile data
     * @return true if all mandatory fields are set
     */
    public static boolean checkDataCompleted(UserProfileBean userProfileBean) {
        // A string counts as set when it is non-null and non-empty, so a value of only spaces
        // passes. The privacy, EULA and mobile-verified flags must all be true as well. A null
        // bean gives false.
        return userProfileBean != null && (userProfileBean.getName() != null && !userProfileBean.getName().isEmpty())
                && (userProfileBean.getSurname() != null && !userProfileBean.getSurname().isEmpty())
                && (userProfileBean.getCompany() != null && !userProfileBean.getCompany().isEmpty())
                && (userProfileBean.getPhoneMobile() != null && !userProfileBean.getPhoneMobile().isEmpty())
                && (userProfileBean.getState() != null && !userProfileBean.getState().isEmpty())
                && (userProfileBean.getCity() != null && !userProfileBean.getCity().isEmpty())
                && (userProfileBean.getAddress() != null && !userProfileBean.getAddress().isEmpty())
                && (userProfileBean.getZipcode() != null && !userProfileBean.getZipcode().isEmpty())
                && (userProfileBean.getLanguage() != null && !userProfileBean.getLanguage().isEmpty())
                && (userProfileBean.isPrivacy())
                && (userProfileBean.isEula())
                && (userProfileBean.isMobile_verified());
    }


}
