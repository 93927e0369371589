/*
 * Converts a NotificationBean to and from a JSON string, using the keys in NotificationFields and
 * ResponseParser's typed getters. Category, type and state travel as codes or ids and are mapped
 * back through their enums. Only scalar fields are kept: the linked ToolModelView, the Ticket and
 * the tool model code are not written, so a bean read back has them null. The tool and ticket
 * blocks write the same serialnumber key.
 */
package com.dranolix.mobile.hub.notification;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationParser extends ResponseParser {
    /**
     * A null string returns null. Invalid JSON makes the JSONObject constructor throw before the
     * bean exists, so the exception is printed and null is returned. Unknown category or type
     * codes fall back to NONE and NOTIFICATION_GENERIC.
     */
    public static NotificationBean jsonToNotification(String str) {
        NotificationBean notificationBean = null;
        if (str != null) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String type = ResponseParser.getString(jsonObject, NotificationFields.TYPE);
                String category = ResponseParser.getString(jsonObject, NotificationFields.CATEGORY);
                String title = ResponseParser.getString(jsonObject, NotificationFields.TITLE);
                String body = ResponseParser.getString(jsonObject, NotificationFields.BODY);
                NotificationCategoryType categoryType = NotificationCategoryType.getCategoryType(category);
                NotificationType notifiationType = NotificationType.getNotifiationType(type);
                notificationBean = new NotificationBean(categoryType, notifiationType, title, body);
                Integer stateId = ResponseParser.getInteger(jsonObject, NotificationFields.STATE);
                // A missing state keeps NOT_READED. A state id that matches no constant sets null,
                // so an id of 5 gives null.
                NotificationUserState notificationUserState = NotificationUserState.NOT_READED;
                if (stateId != null) {
                    notificationUserState = NotificationUserState.getState(stateId.intValue());
                }
                notificationBean.setState(notificationUserState);
                notificationBean.setNotified(ResponseParser.getBoolean(jsonObject, NotificationFields.NOTIFIED));
                notificationBean.setDate(ResponseParser.getString(jsonObject, NotificationFields.DATE));
                notificationBean.setSpecificTitle(ResponseParser.getString(jsonObject, NotificationFields.SPECIFIC_TITLE));
                // Id keys are read only when present, so absent ids stay null and the matching
                // is*Notification check stays false.
                if (jsonObject.has(NotificationFields.USER_ID)) {
                    notificationBean.setUserId(ResponseParser.getLong(jsonObject, NotificationFields.USER_ID).longValue());
                }
                if (jsonObject.has(NotificationFields.TOOL_ID)) {
                    notificationBean.setToolId(ResponseParser.getLong(jsonObject, NotificationFields.TOOL_ID).longValue());
                    notificationBean.setSerialNumber(ResponseParser.getString(jsonObject, NotificationFields.SERIALNUMBER));
                }
                // The serial number is read from the same key in both the tool and ticket blocks,
                // so its value is the same whichever block runs.
                if (jsonObject.has(NotificationFields.TICKET_ID)) {
                    notificationBean.setTicketId(ResponseParser.getString(jsonObject, NotificationFields.TICKET_ID));
                    notificationBean.setSerialNumber(ResponseParser.getString(jsonObject, NotificationFields.SERIALNUMBER));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return notificationBean;
    }

    /**
     * Writes the scalar fields, then the user, tool and ticket ids only when they are non-null.
     * With org.json, passing a null value to put leaves the key out, so a null specific title is
     * simply absent. Returns null if put throws.
     */
    public static String notificationToJson(NotificationBean notificationBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NotificationFields.CATEGORY, notificationBean.getCategoryType().getCode());
            jsonObject.put(NotificationFields.TYPE, notificationBean.getNotificationType().getCode());
            // These literal keys equal the TITLE, BODY and DATE constants, so jsonToNotification
            // reads them back.
            jsonObject.put("title", notificationBean.getTitle());
            jsonObject.put("body", notificationBean.getBody());
            jsonObject.put(NotificationFields.STATE, notificationBean.getState().getId());
            jsonObject.put(NotificationFields.NOTIFIED, notificationBean.isNotified());
            jsonObject.put("date", notificationBean.getDate());
            jsonObject.put(NotificationFields.SPECIFIC_TITLE, notificationBean.getSpecificTitle());
            if (notificationBean.getUserId() != null) {
                jsonObject.put(NotificationFields.USER_ID, notificationBean.getUserId());
            }
            if (notificationBean.getToolId() != null) {
                jsonObject.put(NotificationFields.TOOL_ID, notificationBean.getToolId());
                jsonObject.put(NotificationFields.SERIALNUMBER, notificationBean.getSerialNumber());
            }
            if (notificationBean.getTicketId() != null) {
                jsonObject.put(NotificationFields.TICKET_ID, notificationBean.getTicketId());
                jsonObject.put(NotificationFields.SERIALNUMBER, notificationBean.getSerialNumber());
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
