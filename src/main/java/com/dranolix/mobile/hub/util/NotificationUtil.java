/*
 * Picks an icon and a translated message for a tool's most urgent pending notice. Both methods
 * test the same flags in the same order: firmware, database and general updates first, then age
 * and usage inspections, then an expired alive timeout. The first true flag decides both results,
 * so the icon and the text always describe the same case.
 */
package com.dranolix.mobile.hub.util;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;

public class NotificationUtil {

    public static Integer getNotificationIcon(ToolModelView toolModel) {
        Integer iconId;
        // A tool with a new firmware and an age inspection both due shows only the update icon,
        // because earlier checks win.
        if (toolModel.isHasNewFwVersion()) {
            iconId = R.drawable.ic_update_available;
        } else if (toolModel.isHasNewDbVersion()) {
            iconId = R.drawable.ic_update_available;
        } else if (toolModel.isHasNewVersion()) {
            iconId = R.drawable.ic_update_available;
        } else if (toolModel.isHasAgeInspection()) {
            iconId = R.drawable.ic_maintenance;
        } else if (toolModel.isHasUsageInspection()) {
            iconId = R.drawable.ic_maintenance;
        } else if (toolModel.isTimeoutAliveExpired()) {
            iconId = R.drawable.ic_warning;
        } else {
            // No flag set yields null rather than a resource id.
            iconId = null;
        }
        return iconId;
    }

    public static String getNotificationText(ToolModelView toolModel) {
        String notificationMessage;
        if (toolModel.isHasNewFwVersion()) {
            notificationMessage = TranslationUtil.getStringByMessageId("notify_updatable");
        } else if (toolModel.isHasNewDbVersion()) {
            notificationMessage = TranslationUtil.getStringByMessageId("notify_updatable");
        } else if (toolModel.isHasNewVersion()) {
            notificationMessage = TranslationUtil.getStringByMessageId("notify_updatable");
        } else if (toolModel.isHasAgeInspection()) {
            notificationMessage = TranslationUtil.getStringByMessageId("notify_inspection");
        } else if (toolModel.isHasUsageInspection()) {
            notificationMessage = TranslationUtil.getStringByMessageId("notify_inspection");
        } else if (toolModel.isTimeoutAliveExpired()) {
            notificationMessage = TranslationUtil.getStringByMessageId("notify_timeout_alive_expired");
        } else {
            // No flag set yields an empty message, which matches the null icon.
            notificationMessage = "";
        }
        return notificationMessage;
    }

}
