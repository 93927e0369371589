/*
 * Holds one ticket comment as a TicketDiscussion. Id, commenter id, content and time are fixed at
 * construction; commenter names and content type are set later. Both the created and modified
 * times return the comment time, so a comment never shows a separate edit time.
 */
package com.dranolix.mobile.hub.support.ticket;

public class TicketComment extends TicketDiscussion {

    private final String commentTime;
    private final String commenterId;
    private final String content;
    private final String id;

    private String commenterFirstName;
    private String commenterLastName;
    private String contentType;

    /**
     * Parameter order differs from field order: id, commenterId, content, then commentTime, the
     * order TicketCommentParser passes them in.
     */
    public TicketComment(String id, String commenterId, String content, String commentTime) {
        this.id = id;
        this.commenterId = commenterId;
        this.commentTime = commentTime;
        this.content = content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommenterFirstName() {
        return commenterFirstName;
    }

    public String getCommenterId() {
        return commenterId;
    }

    public String getCommenterLastName() {
        return commenterLastName;
    }

    @Override
    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public String getCreatedTime() {
        return getCommentTime();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getModifiedTime() {
        return getCreatedTime();
    }

    public void setCommenterFirstName(String commenterFirstName) {
        this.commenterFirstName = commenterFirstName;
    }

    public void setCommenterLastName(String commenterLastName) {
        this.commenterLastName = commenterLastName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
