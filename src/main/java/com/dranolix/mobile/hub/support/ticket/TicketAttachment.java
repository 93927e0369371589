/*
 * Describes one file attached to a ticket as a TicketDiscussion whose content is the file name.
 * Id, name and size are fixed at construction, while the link and creator details can be set
 * afterwards. It has no modification time of its own: getModifiedTime returns the creation time.
 */
package com.dranolix.mobile.hub.support.ticket;

public class TicketAttachment extends TicketDiscussion {

    private final String id;
    private final String name;
    private final String size;
    private String href;

    private boolean isPublic;
    private String createdTime;
    private String creatorEmail;
    private String creatorFirstName;
    private String creatorId;
    private String creatorLastName;
    private boolean needsAuthentication;

    public TicketAttachment(String id, String name, String size, String href) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.href = href;

        // Defaults to requiring authentication; TicketAttachmentBuilder turns this off for the
        // attachments it builds from discussion content.
        needsAuthentication = true;
    }

    /**
     * The file name serves as the discussion content.
     */
    @Override
    public String getContent() {
        return getName();
    }

    @Override
    public String getCreatedTime() {
        return createdTime;
    }

    public String getCreatorEmail() {
        return creatorEmail;
    }

    public String getCreatorFirstName() {
        return creatorFirstName;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorLastName() {
        return creatorLastName;
    }

    public String getHref() {
        return href;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getModifiedTime() {
        return getCreatedTime();
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public boolean isNeedsAuthentication() {
        return needsAuthentication;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatorEmail(String creatorEmail) {
        this.creatorEmail = creatorEmail;
    }

    public void setCreatorFirstName(String creatorFirstName) {
        this.creatorFirstName = creatorFirstName;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorLastName(String creatorLastName) {
        this.creatorLastName = creatorLastName;
    }

    /**
     * Unlike id, name and size, href stays mutable, so it can be set again after construction.
     */
    public void setHref(String href) {
        this.href = href;
    }

    public void setNeedsAuthentication(boolean needsAuthentication) {
        this.needsAuthentication = needsAuthentication;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }
}
