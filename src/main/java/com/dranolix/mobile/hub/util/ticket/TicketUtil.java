/*
 * Formatting and lookup helpers for support tickets. Server date strings are parsed by
 * DateTimeUtil and rendered with one shared short date-time format. A user's own discussion
 * messages lose their leading name prefix, a chosen attachment Uri is turned into a path or file
 * name, and the contact emails of a tool's wholesaler are gathered without case-insensitive
 * duplicates. The date helpers return an empty string on any parse or substring failure instead of
 * throwing.
 */
package com.dranolix.mobile.hub.util.ticket;

import android.net.Uri;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.util.DateTimeUtil;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;
import com.dranolix.mobile.hub.support.ticket.TicketStatus;
import com.dranolix.mobile.hub.util.attachment.AttachmentUtil;
import com.dranolix.mobile.hub.util.file.FilePathUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TicketUtil {

    /**
     * Locale-dependent SHORT date and SHORT time output; the fixed substring offsets below expect
     * a layout such as 05/01/24 15:07, with the date in characters 0 to 7 and the time in 9 to 13.
     */
    public static DateFormat dateTimeFormat = SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    public static String getDateChat(String date) {

        String dateFormat;
        try {
            dateFormat = dateTimeFormat.format(DateTimeUtil.getDateFromServerResponse(date));
            // Keeps the first eight characters, the date part; output shorter than that throws,
            // and the catch turns it into an empty string.
            dateFormat = dateFormat.substring(0, 8);
        }
        catch (Exception ex){
            dateFormat = "";
        }
        return dateFormat;
    }

    /**
     * Builds a two-line label: the date from getDateChat, a newline, then the time, so 05/01/24
     * 15:07 becomes 05/01/24 followed by 15:07 on the next line.
     */
    public static String getDateCompleteChat(String date) {

        String dateFormat;
        try {
            String day = getDateChat(date);

            String hh_mm = dateTimeFormat.format(DateTimeUtil.getDateFromServerResponse(date));
            // Output of fewer than 14 characters throws here and the whole label becomes empty,
            // even when the date part alone would have worked.
            hh_mm = hh_mm.substring(9, 14);

            dateFormat = day + "\n" + hh_mm;
        }
        catch (Exception ex){
            dateFormat = "";
        }
        return dateFormat;
    }

    public static String getDateFormat (String dateString) {
        try{
            // Unlike the two methods above, this returns the whole formatted date and time with no
            // trimming.
            dateString = dateTimeFormat.format(DateTimeUtil.getDateFromServerResponse(dateString));
            return dateString;
        }
        catch (Exception ex){
            return "";
        }
    }

    public static String getDiscussionContent(UserProfileBean user, TicketDiscussion discussion) {

        String content = discussion.getContent();

        // Only messages flagged as the user's own are changed, and only when they start with the
        // user's name, a space, the surname and a dash, so Name Surname - hello becomes hello.
        if ( user != null && discussion.isUser() ) {

            String name = user.getName();
            String surname = user.getSurname();

            String nameSurname = name + " " + surname + " - ";
            if ( content.startsWith( nameSurname ) )
                content = content.replace( nameSurname, "" );
        }

        return content;
    }

    public static String[] getMimeType() {
        return AttachmentUtil.getMimeTypePermitted();
    }

    public static String getPathFile(Uri uri) {

        // Asks FilePathUtil for a file-system path, using the MainContext application context.
        String pathFile = FilePathUtil.getPath( MainContext.getInstance().getContext(), uri);
        if (pathFile==null) {

            // When no path was found, falls back to the last segment of the Uri path, e.g.
            // /document/image:42 becomes image:42.
            pathFile = uri.getPath();

            int cut = pathFile.lastIndexOf(File.separator);
            if (cut != -1) {
                pathFile = pathFile.substring(cut + 1);
            }
        }

        // A path ending in a separator leaves an empty name, for example /a/ gives an empty
        // string, so the raw Uri path is returned instead.
        if (pathFile==null || pathFile.isEmpty())
            pathFile = uri.getPath();

        return pathFile;
    }

    /**
     * Returns null for a null tool, otherwise up to two addresses, tool email first: only the
     * tool's wholesaler_email when the Wholesaler or its email is missing (empty if that too is
     * null), only the Wholesaler email when the tool has none, and one entry when both match
     * ignoring case.
     */
    public static List<String> getSecondaryContactsEmail(Tool tool) {

        List<String> secondaryContactsMail = null;

        if ( tool != null ) {

            secondaryContactsMail = new ArrayList<>();

            String toolEmail = tool.getWholesaler_email();
            String wholesalerEmail = null;

            Wholesaler wholesaler = tool.getWholesaler();
            if ( wholesaler != null  && wholesaler.getEmail() != null )
                wholesalerEmail = wholesaler.getEmail();
            else {

                if ( toolEmail == null )
                    return secondaryContactsMail;
                else {
                    secondaryContactsMail.add( toolEmail );
                    return secondaryContactsMail;
                }
            }

            if ( toolEmail == null ) {
                secondaryContactsMail.add( wholesalerEmail );
                return secondaryContactsMail;
            }
            else {
                // On a case-insensitive match the tool's spelling is the one kept.
                if ( toolEmail.toLowerCase().equals( wholesalerEmail.toLowerCase() ) ) {
                    secondaryContactsMail.add( toolEmail );
                    return secondaryContactsMail;
                }
            }

            secondaryContactsMail.add( toolEmail );
            secondaryContactsMail.add( wholesalerEmail );
        }

        return secondaryContactsMail;
    }

    public static int getSupportChipsStyle( TicketStatus status ) {

        return 0;
    }
}
