/*
 * Holds one car row as plain text: name, views, downloads, rating, version and the thumbnail URL.
 * All values are set once in the constructor and are only read afterwards through getters.
 */
package com.torsavex.addons.newvehicles.modsmcpe.model;

public class Car {

    private String mName;
    private String mViews;
    private String mDownloads;
    private String mRatingText;
    private String mVersion;
    private String mThumbnail;

    public Car(String name, String views, String downloads, String ratingText, String version, String thumbnail) {
        mName = name;
        mViews = views;
        mDownloads = downloads;
        mRatingText = ratingText;
        mVersion = version;
        mThumbnail = thumbnail;
    }

    public String getName() {
        return mName;
    }

    public String getViews() {
        return mViews;
    }

    public String getDownloads() {
        return mDownloads;
    }

    public String getRatingText() {
        return mRatingText;
    }

    public String getVersion() {
        // String.valueOf turns a null version into the text "null" rather than returning null.
        return String.valueOf(mVersion);
    }

    public String getThumbnail() {
        return mThumbnail;
    }
}
