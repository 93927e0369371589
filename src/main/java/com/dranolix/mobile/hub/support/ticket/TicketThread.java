/*
 * Models one entry in a ticket's thread as a TicketDiscussion. It holds author and sender details,
 * the raw content with its jsoup Document and a list of content strings, plus attachments and
 * status. Text fields stay as the strings received. The derived accessors turn attachmentCount
 * into an int and status into a TicketThreadStatus, and report the creation time as the modified
 * time.
 */
package com.dranolix.mobile.hub.support.ticket;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;

public class TicketThread extends TicketDiscussion {

    private final String id;
    /**
     * Replying is allowed unless a caller turns it off with setCanReply(false).
     */
    private boolean canReply = true;
    private String attachmentCount;
    private String authorEmail;
    private String authorId;
    private String content;
    private List<String> contentClean;
    /**
     * Kept alongside content and contentClean. Nothing in this class derives one from another, so
     * whoever sets them keeps them consistent.
     */
    private org.jsoup.nodes.Document contentDocument;
    private String createdTime;
    private String fromEmailAddress;
    private List<TicketAttachment> ticketAttachments;
    private String replayTo;
    private String status;

    public TicketThread(String id) {
        this.id = id;
        // Starts with an empty list so hasTicketAttachments works before any attachments are set.
        ticketAttachments = new ArrayList<>();
    }

    public String getAttachmentCount() {
        return attachmentCount;
    }

    public String getAuthorEmail() {
        return authorEmail;
    }

    public String getAuthorId() {
        return authorId;
    }

    @Override
    public String getContent() {
        return content;
    }

    public List<String> getContentClean() {
        return contentClean;
    }

    public Document getContentDocument() {
        return contentDocument;
    }

    @Override
    public String getCreatedTime() {
        return createdTime;
    }

    public String getFromEmailAddress() {
        return fromEmailAddress;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns createdTime, so any ordering or display by modified time uses the creation time for
     * thread entries.
     */
    @Override
    public String getModifiedTime() {
        return getCreatedTime();
    }

    public String getReplayTo() {
        return replayTo;
    }

    public String getStatus() {
        return status;
    }

    public List<TicketAttachment> getTicketAttachments() {
        return ticketAttachments;
    }

    /**
     * Parses the raw attachmentCount. A null or non-numeric value such as "3a" gives 0 instead of
     * throwing, and "3" gives 3.
     */
    public int getTicketAttachmentsCount() {
        try {
            return Integer.parseInt(getAttachmentCount());
        } catch (Exception ex) {
            return 0;
        }
    }

    public TicketThreadStatus getTicketThreadStatus() {
        return TicketThreadStatus.getStatus(getStatus());
    }

    /**
     * Counts the attachment objects in the list, not attachmentCount. It can therefore be false
     * while getTicketAttachmentsCount is positive, when the list has not been filled.
     */
    public boolean hasTicketAttachments() {
        return ticketAttachments.size() > 0;
    }

    public boolean isCanReply() {
        return canReply;
    }

    public void setAttachmentCount(String attachmentCount) {
        this.attachmentCount = attachmentCount;
    }

    public void setAuthorEmail(String authorEmail) {
        this.authorEmail = authorEmail;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentClean(List<String> contentClean) {
        this.contentClean = contentClean;
    }

    public void setContentDocument(Document contentDocument) {
        this.contentDocument = contentDocument;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setFromEmailAddress(String fromEmailAddress) {
        this.fromEmailAddress = fromEmailAddress;
    }

    public void setReplayTo(String replayTo) {
        this.replayTo = replayTo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Replaces the list. Passing null would make hasTicketAttachments throw, so pass an empty list
     * for none.
     */
    public void setTicketAttachments(List<TicketAttachment> ticketAttachments) {
        this.ticketAttachments = ticketAttachments;
    }

    @Override
    public String toString() {
        // Leaves out status and the attachment list. modifiedTime is printed through
        // getModifiedTime, so it always equals createdTime.
        return "TicketThread{" +
                "canReply=" + canReply +
                ", content='" + content + '\'' +
                ", contentClean=" + contentClean +
                ", contentDocument=" + contentDocument +
                ", attachmentCount='" + attachmentCount + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", id='" + id + '\'' +
                ", replayTo='" + replayTo + '\'' +
                ", authorId='" + authorId + '\'' +
                ", authorEmail='" + authorEmail + '\'' +
                ", fromEmailAddress='" + fromEmailAddress + '\'' +
                ", modifiedTime='" + getModifiedTime() + '\'' +
                '}';
    }

}
