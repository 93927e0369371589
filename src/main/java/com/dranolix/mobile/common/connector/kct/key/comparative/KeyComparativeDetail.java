/*
 * Holds one parsed comparative detail: profile, article, manufacturer and cut-profile values plus
 * the raw JSON they came from, all fixed at construction. Two mutable values sit beside them, a
 * bookmark flag and a base URL, and the image URL getters prefix that base URL to the stored image
 * paths. Equality and hashing use only the seven constructor values, so changing the bookmark or
 * base URL never changes how instances compare or where they fall in a hash set.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

import java.util.Objects;

 public class KeyComparativeDetail
{
    private final String profileCode;
    private final String profileImage;
    private final String manufacturerName;
    private final String articleCode;
    private final String cutProfileCode;
    private final String cutProfileImage;
    private final String json;
    private boolean isBookmark = false;
    /**
     * Set after construction by setBaseUrl; while it is null or empty, both image URL getters
     * return null.
     */
    private String baseUrl;

    public KeyComparativeDetail(String json,
                                String profileCode,
                                String profileImage,
                                String articleCode,
                                String manufacturerName,
                                String cutProfileCode,
                                String cutProfileImage)
    {
        this.json = json;
        this.profileCode = profileCode;
        this.profileImage = profileImage;
        this.articleCode = articleCode;
        this.manufacturerName = manufacturerName;
        this.cutProfileCode = cutProfileCode;
        this.cutProfileImage = cutProfileImage;
    }

    /**
     * Compares the six named fields and then the raw JSON text. Because json is compared as a
     * string, two details with the same fields but differently ordered JSON text are not equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ((o == null || getClass() != o.getClass())) return false;

        KeyComparativeDetail that = (KeyComparativeDetail) o;

        if (!Objects.equals(profileCode, that.profileCode)) return false;
        if (!Objects.equals(profileImage, that.profileImage))
            return false;
        if (!Objects.equals(articleCode, that.articleCode)) return false;
        if (!Objects.equals(manufacturerName, that.manufacturerName))
            return false;
        if (!Objects.equals(cutProfileCode, that.cutProfileCode))
            return false;
        if (!Objects.equals(cutProfileImage, that.cutProfileImage))
            return false;
        return Objects.equals(json, that.json);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same seven values that equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(json, profileCode, profileImage, articleCode, manufacturerName, cutProfileCode, cutProfileImage);
    }

    public String getArticleCode()
    {
        return articleCode;
    }

    public String getCutProfileCode()
    {
        return cutProfileCode;
    }

    public String getCutProfileImage()
    {
        return cutProfileImage;
    }

    public String getCutProfileImageUrl()
    {
        // Joins the two parts by plain concatenation with no separator added; for example, base
        // "img/" and image "a.png" give "img/a.png". Returns null when either part is null or
        // empty.
        if (baseUrl == null || baseUrl.isEmpty() || getCutProfileImage() == null || getCutProfileImage().isEmpty()) return null;
        return baseUrl + getCutProfileImage();
    }

    public String getJson()
    {
        return json;
    }

    public String getManufacturerName()
    {
        return manufacturerName;
    }

    public String getProfileCode()
    {
        return profileCode;
    }

    public String getProfileImage()
    {
        return profileImage;
    }

    public String getProfileImageUrl()
    {
        // Same rule as the cut-profile URL getter, applied to profileImage.
        if (baseUrl == null || baseUrl.isEmpty() || getProfileImage() == null || getProfileImage().isEmpty()) return null;
        return baseUrl + getProfileImage();
    }

    public boolean isBookmark()
    {
        return isBookmark;
    }

    public void setBaseUrl(String url)
    {
        baseUrl = url;
    }

    public void setBookmark(boolean bookmark)
    {
        isBookmark = bookmark;
    }

    @Override
    public String toString()
    {
        // Includes the derived URLs and the bookmark flag twice, from the field and from the
        // getter, but not json.
        return "KeyComparativeDetail{" +
                "profileCode='" + profileCode + '\'' +
                ", profileImage='" + profileImage + '\'' +
                ", articleCode='" + articleCode + '\'' +
                ", manufacturerName='" + manufacturerName + '\'' +
                ", cutProfileCode='" + cutProfileCode + '\'' +
                ", cutProfileImage='" + cutProfileImage + '\'' +
                ", isBookmark=" + isBookmark +
                ", baseUrl='" + baseUrl + '\'' +
                ", profileImageUrl='" + getProfileImageUrl() + '\'' +
                ", cutProfileImageUrl='" + getCutProfileImageUrl() + '\'' +
                ", bookmark=" + isBookmark() +
                '}';
    }
}
