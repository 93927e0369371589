/*
 * Turns a discussion item whose content holds an HTML tag with a src attribute into a
 * TicketAttachment that points at that address under the API base URL and needs no authentication.
 */
package com.dranolix.mobile.hub.support.ticket;

import com.dranolix.mobile.hub.support.ticket.api.TicketApi;

public class TicketAttachmentBuilder {

    public static TicketAttachment buildAttachment(TicketDiscussion ticketDiscussion) {

        String id = ticketDiscussion.getId();
        String createdTime = ticketDiscussion.getCreatedTime();
        String href = null;

        // Without "src=" the href stays null and the name stays empty.
        if (ticketDiscussion.getContent().contains("src=")) {
            // Getting the image URL from the html tag content
            int hrefStartTag = ticketDiscussion.getContent().indexOf("src=") + 4;
            href = ticketDiscussion.getContent().substring(hrefStartTag).replace("&amp;", "&");

            // End of the URL, where the tag's closing quote starts
            char quote = href.isEmpty() ? '"' : href.charAt(0);
            // The first character after src= is taken as the delimiter, so for src="/f?n=a.png"
            // the path /f?n=a.png is cut out; with no closing delimiter the rest of the content is
            // kept.
            int hrefEnd = href.indexOf(quote, 1);
            if (hrefEnd < 0) {
                hrefEnd = href.length();
            }

            // min(1, hrefEnd) covers empty input, where hrefEnd is 0 and substring(0, 0) leaves
            // only the base URL.
            href = TicketApi.getBaseUrl() + href.substring(Math.min(1, hrefEnd), hrefEnd);
        }

        String imageName = "";
        if (href != null) {
            // For ".../f?n=a.png" the last "=" piece is "a.png", and its second dot piece "png" is
            // appended straight to the id.
            String[] split = href.split("=");
            if (split.length > 1) {
                String img_name = split[split.length - 1];
                String[] img_parts = img_name.split("\\.");
                String img_estenz = img_parts.length > 1 ? img_parts[1] : "";
                imageName = new StringBuilder(id).append(img_estenz).toString();
            }
        }

        TicketAttachment ticketAttachment = new TicketAttachment(id, imageName, "", href);
        ticketAttachment.setCreatorId("");
        ticketAttachment.setCreatedTime(createdTime);
        ticketAttachment.setNeedsAuthentication(false);

        return ticketAttachment;
    }
}
