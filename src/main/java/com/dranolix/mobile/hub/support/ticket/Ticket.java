/*
 * Holds one support ticket as a TicketDiscussion: plain string fields, a lazily created
 * TicketCfFields and TicketCustomFields, and lists of threads, attachments and comments. The
 * discussion content is the description, so getContent and setContent both go through the
 * description field. Derived views build on the raw strings: status and status type become enums
 * on each call, the serial number is read from the cf fields, and the view title joins the
 * inherited ticket number with the subject. Whether the ticket has attachments is decided from the
 * attachment count string first and the attachment list second.
 */
package com.dranolix.mobile.hub.support.ticket;

import java.util.ArrayList;
import java.util.List;

public class Ticket extends TicketDiscussion {

    private String attachmentCount;
    private String category;
    private String channel;
    private String contactId;
    private String createdTime;
    private String departmentId;
    private String description;
    private String dueDate;
    private String email;
    private String id;
    private String modifiedTime;
    private String phone;
    private String productId;
    private String resolution;
    private String status;
    private String statusType;
    private String subCategory;
    private String subject;
    private TicketCfFields ticketCfFields;
    private TicketCustomFields ticketCustomFields;
    private TicketGenericType ticketGenericType;
    private List<TicketThread> ticketThreads;
    private List<TicketAttachment> ticketAttachments;
    private List<TicketComment> ticketComments;

    /**
     * Starts the three lists empty and the generic type at NONE, so callers can add to or size the
     * lists without a null check until a setter replaces them.
     */
    public Ticket() {
        ticketGenericType = TicketGenericType.NONE;
        ticketThreads = new ArrayList<>();
        ticketAttachments = new ArrayList<>();
        ticketComments = new ArrayList<>();
    }

    /**
     * Private, so the raw count string is read only by hasTicketAttachment.
     */
    private String getAttachmentCount() {
        return attachmentCount;
    }

    public String getCategory() {
        return category;
    }

    public String getChannel() {
        return channel;
    }

    public String getContactId() {
        return contactId;
    }

    /**
     * Maps the discussion content onto the description, keeping it in step with setContent.
     */
    @Override
    public String getContent() {
        return getDescription();
    }

    @Override
    public String getCreatedTime() {
        return createdTime;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDescription() {
        return description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductId() {
        return productId;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * Goes through getTicketCfFields, so asking for the serial number creates an empty cf fields
     * object on first use and returns null rather than throwing when none was set.
     */
    public String getSerialNumber() {
        return getTicketCfFields().getCf_matricola();
    }

    public String getStatus() {
        return status;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSubject() {
        return subject;
    }

    public List<TicketAttachment> getTicketAttachments() {
        return ticketAttachments;
    }

    /**
     * Lazy creation means the first get also changes the ticket; later calls return the same
     * instance, so values set on it stick.
     */
    public TicketCfFields getTicketCfFields() {

        if (ticketCfFields == null) {
            ticketCfFields = new TicketCfFields();
        }

        return ticketCfFields;
    }

    public List<TicketComment> getTicketComments() {
        return ticketComments;
    }

    public TicketCustomFields getTicketCustomFields() {

        if (ticketCustomFields == null) {
            ticketCustomFields = new TicketCustomFields();
        }

        return ticketCustomFields;
    }

    public TicketGenericType getTicketGenericType() {
        return ticketGenericType;
    }

    /**
     * Converts the status string on every call, so it follows the latest setStatus; the enum
     * lookup decides what unknown or null strings map to.
     */
    public TicketStatus getTicketStatus() {
        return TicketStatus.getTicketStatus(getStatus());
    }

    public TicketStatusType getTicketStatusType() {
        return TicketStatusType.getTicketStatusType(getStatusType());
    }

    public List<TicketThread> getTicketThreads() {
        return ticketThreads;
    }

    /**
     * For ticket number 120 and subject "Printer" this gives "#120 Printer"; a null subject is
     * appended as the text "null".
     */
    public String getViewTitle() {
        return new StringBuilder("#").append(getTicketNumber()).append(" ").append(getSubject()).toString();
    }

    /**
     * Empty and null serial numbers both count as absent.
     */
    public boolean hasSerialNumber() {
        return getSerialNumber() != null && !getSerialNumber().isEmpty();
    }

    public boolean hasTicketAttachment() {

        int count = 0;

        // Example: "3" parses to 3 and gives true; "abc" throws NumberFormatException and leaves
        // count at 0; "-2" parses to -2, skips the fallback below and gives false.
        if (getAttachmentCount() != null && !getAttachmentCount().isEmpty()) {
            try {
                count = Integer.parseInt(getAttachmentCount());
            } catch (NumberFormatException e) {
                // Not a number: fall back to the attachment list below
            }
        }

        // A count of 0, from a missing, empty, unparsable or "0" string, defers to the size of the
        // attachment list.
        if (count == 0) {
            count = getTicketAttachments().size();
        }

        return count > 0;
    }

    public void setAttachmentCount(String attachmentCount) {
        this.attachmentCount = attachmentCount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    /**
     * Writes through to description, the field getContent reads.
     */
    public void setContent(String content) {
        setDescription(content);
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Stores the passed list itself rather than a copy, so later changes to that list show in the
     * ticket.
     */
    public void setTicketAttachments(List<TicketAttachment> ticketAttachments) {
        this.ticketAttachments = ticketAttachments;
    }

    public void setTicketComments(List<TicketComment> ticketComments) {
        this.ticketComments = ticketComments;
    }

    public void setTicketGenericType(TicketGenericType ticketGenericType) {
        this.ticketGenericType = ticketGenericType;
    }

    public void setTicketThreads(List<TicketThread> ticketThreads) {
        this.ticketThreads = ticketThreads;
    }
}
