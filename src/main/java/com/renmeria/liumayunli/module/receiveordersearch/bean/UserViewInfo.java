/*
 * Wraps one image URL and optional on-screen bounds for the preview library's thumbnail interface,
 * and makes them Parcelable so they can be passed between components. writeToParcel writes the URL
 * and then the bounds, and the Parcel constructor reads them back in that same order. CREATOR ties
 * the two together.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image handed to the image preview.
 */
public class UserViewInfo implements IThumbViewInfo {

    private String url;
    /**
     * Stays null when the object is built from a URL alone; nothing in this class sets it, so only
     * a parcel can supply it.
     */
    private Rect mBounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    protected UserViewInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    /**
     * These are pictures only.
     */
    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
    }

    public static final Creator<UserViewInfo> CREATOR = new Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            return new UserViewInfo(source);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
