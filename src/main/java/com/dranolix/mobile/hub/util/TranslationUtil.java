/*
 * Fetches localized messages from MainContext's language context and post-processes them. The
 * single-id lookups turn dots and hyphens in the id into underscores and strip tokens listed in
 * textToRemote. The overloads with attributes use the id as given and fill "{Msg...}" placeholders
 * through addMessageData, without that stripping. The capitalizing variants uppercase the first
 * character and lowercase the rest.
 */
package com.dranolix.mobile.hub.util;

import com.dranolix.mobile.hub.context.MainContext;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TranslationUtil {
	
	/**
	 * Tokens cleanTextIfNeeded deletes wherever they appear.
	 */
	private static final String[] textToRemote = {
	        "{Details}"
	    };

	// Replaces the {MsgXxx} placeholders with the "key=value" entries (or plain values) of messageData
	public static String addMessageData(String bodyText, String[] messageData) {
		// Runs only when the text has a placeholder and data is given; otherwise the text comes
		// back unchanged.
		if (bodyText.contains("{Msg") && bodyText.contains("}") && messageData != null && messageData.length > 0) {
			Map<String, String> mapMessageData = new HashMap<String, String>();
			int count = 0;
			for (String tempdato : messageData) {
				if (tempdato.contains("=")) {
					// Splitting on "=" keeps only the first two parts, so "a=b=c" maps a to b, and
					// "a=" is ignored.
					String[] tempdato2 = tempdato.split("=");
					if (tempdato2.length >= 2) {
						mapMessageData.put(tempdato2[0], tempdato2[1]);
					}
				}
			}

			Map<String, String> controllo = new HashMap<String, String>();
			if (mapMessageData.size() > 0) {
				for (String key : mapMessageData.keySet()) {
					// Keys become tokens with one capital letter: "user=Ann" fills "{MsgUser}",
					// and "USER" maps to the same token. controllo records which pairs matched a
					// token.
					String keyToken = "{Msg" + key.substring(0, 1).toUpperCase() + key.substring(1).toLowerCase()
							+ "}";
					if (bodyText.contains(keyToken)) {
						controllo.put(key, mapMessageData.get(key));
					}
					bodyText = bodyText.replace(keyToken, mapMessageData.get(key));
				}

			}

			// Placeholders left after named matching are filled in order, one each, by the values
			// of pairs whose key matched nothing. The else branch covers data with no pairs, where
			// plain values fill the first placeholder one by one. replace swaps every copy of that
			// placeholder.
			if (bodyText.contains("{Msg") && bodyText.contains("}") && mapMessageData.size() > 0) {
				count = 0;
				while (bodyText.contains("{Msg") && bodyText.contains("}") && messageData.length > count) {
					if (messageData[count].contains("=") && messageData[count].split("=").length >= 2
							&& !controllo.containsKey(messageData[count].split("=")[0])) {
						String key2 = messageData[count].split("=")[1];
						bodyText = bodyText.replace(
								bodyText.substring(bodyText.indexOf("{Msg"), bodyText.indexOf("}", bodyText.indexOf("{Msg")) + 1), key2);
					}
					count++;
				}
			} else if (bodyText.contains("{Msg") && bodyText.contains("}") && controllo.size() == 0) {
				count = 0;
				while (bodyText.contains("{Msg") && bodyText.contains("}") && messageData.length > count) {
					String key2 = messageData[count];
					bodyText = bodyText.replace(
							bodyText.substring(bodyText.indexOf("{Msg"), bodyText.indexOf("}", bodyText.indexOf("{Msg")) + 1), key2);
					count++;
				}
			}

			// Any placeholder still unfilled is removed.
			while (bodyText.contains("{Msg") && bodyText.contains("}")) {
				bodyText = bodyText.replace(
						bodyText.substring(bodyText.indexOf("{Msg"), bodyText.indexOf("}", bodyText.indexOf("{Msg")) + 1), "");
			}
		}

		return bodyText;

	}
	
	public static String cleanTextIfNeeded(String bodyText) {
		// Null becomes "". Each listed token is removed and double spaces collapse, so "See
		// {Details} now" becomes "See now".
		bodyText = bodyText == null ? "" : bodyText;
		if (bodyText.contains("{") && bodyText.contains("}")) {
			for (String textRemove : textToRemote) {
				while(bodyText.contains(textRemove)) {
					bodyText = StringUtils.remove(bodyText, textRemove);
					bodyText = bodyText.replaceAll("  ", " ");
				}
			}					
		}
		return bodyText;
	}

	public static String getStringByMessageId(String messageId) {
		
		// "tool.update-now" becomes "tool_update_now" before the lookup.
		messageId = messageId.replaceAll("\\.", "_");
		messageId = messageId.replaceAll("-", "_");
		
		return cleanTextIfNeeded(MainContext.getInstance().getLanguageContext().getMessage(messageId));
	}
	
	public static String getStringByMessageId(String messageId, boolean capitalizedFirst) {
		String message = getStringByMessageId(messageId);
	    // Text of one character is returned unchanged; "hELLO" becomes "Hello".
	    if( capitalizedFirst && message != null && message.length()>1) {
	        message = message.substring(0,1).toUpperCase() + message.substring(1).toLowerCase();
	    }
	    return message;
	}
	
	public static String getStringByMessageId(String messageId, String[] messageAttributes) {
		return addMessageData(MainContext.getInstance().getLanguageContext().getMessage(messageId),messageAttributes);
	}
	
	public static String getStringByMessageId(String messageId, String[] messageAttributes, boolean capitalizedFirst) {
	    String message = getStringByMessageId(messageId, messageAttributes);
	    if( capitalizedFirst && message != null && message.length()>1) {
	        message = message.substring(0,1).toUpperCase() + message.substring(1).toLowerCase();
	    }
	    return message;
	}
}
