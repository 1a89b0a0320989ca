/*
 * Holds an app's name and thumbnail URL, set once in the constructor and only read afterwards.
 */
package com.torsavex.addons.newvehicles.modsmcpe.model;

public class App {

    private String mName;
    private String mThumbnail;

    public App(String name, String thumbnail) {
        mName = name;
        mThumbnail = thumbnail;
    }

    public String getName() {
        return mName;
    }

    public String getThumbnail() {
        return mThumbnail;
    }
}
