/*
 * Holds one parsed news item as plain nullable fields, filled through setters. Only date,
 * imageSrc, link and title can be read back out.
 */
package com.dranolix.mobile.hub.news;

/**
 * One news item read from the news page by NewsWebsiteGrabber. Any field may be null when the
 * page lacks it.
 */
public class NewsBean {
    /**
     * The id is a primitive int, so it stays 0 until setId is called. The String fields stay null
     * until they are set.
     */
    private int id;
    private String link;
    private String imageSrc;
    private String date;
    private String year;
    private String title;
    private String content;

    public String getDate() {
        return date;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
