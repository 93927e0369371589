/*
 * Data model for a JSON list response carrying video ratings, built on the Google API client's
 * GenericJson so the parser fills each @Key field from the JSON key of the same name. The fluent
 * setters return this so calls can be chained.
 */
package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class VideoRatingListResponse extends GenericJson {
  @Key
  private String etag;
  @Key
  private String eventId;
  @Key
  private List<VideoRating> items;
  @Key
  private String kind;
  @Key
  private String visitorId;

  static {
    // Runs once when the class loads, asking the library for the null-marker instance of the
    // list's element type.
    Data.nullOf(VideoRating.class);
  }

  @Override
  public VideoRatingListResponse clone() {
    return (VideoRatingListResponse) super.clone();
  }

  public String getEtag() {
    return this.etag;
  }

  public String getEventId() {
    return this.eventId;
  }

  public List<VideoRating> getItems() {
    return this.items;
  }

  public String getKind() {
    return this.kind;
  }

  public String getVisitorId() {
    return this.visitorId;
  }

  @Override
  public VideoRatingListResponse set(final String fieldName, final Object value) {
    return (VideoRatingListResponse) super.set(fieldName, value);
  }

  public VideoRatingListResponse setEtag(final String etag) {
    this.etag = etag;
    return this;
  }

  public VideoRatingListResponse setEventId(final String eventId) {
    this.eventId = eventId;
    return this;
  }

  public VideoRatingListResponse setItems(final List<VideoRating> items) {
    this.items = items;
    return this;
  }

  public VideoRatingListResponse setKind(final String kind) {
    this.kind = kind;
    return this;
  }

  public VideoRatingListResponse setVisitorId(final String visitorId) {
    this.visitorId = visitorId;
    return this;
  }
}
