/*
 * Contract for building a chat URL from two string values.
 */
package com.dranolix.mobile.hub.service.chat;

import com.dranolix.mobile.hub.service.Service;

public interface ChatService extends Service{
    
    String getChatUrl(String orderNumber, String temptime);
}
