/*
 * Describes one image by path, Uri, date and size, with a selection flag and an isuri flag, and
 * passes it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the six fields in the same order. Equality and hashing look only at the Uri.
 */
package com.selmevan.deepface.faceswap.reface.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ImageInfo implements Parcelable {
    public long date;
    public boolean isSelected = false;
    public String path;
    public long size;
    public Uri uri;
    /**
     * True by default; only the Uri/path/flag constructor, the setter and unparceling can make it
     * false.
     */
    public boolean isuri = true;

    public ImageInfo() {
    }

    public ImageInfo(String path) {
        this.path = path;
    }

    public ImageInfo(String path, Uri uri, long date, long size) {
        this.path = path;
        this.uri = uri;
        this.date = date;
        this.size = size;
    }

    /**
     * Leaves path null, so callers using this form must go by the Uri.
     */
    public ImageInfo(Uri uri, long date, long size) {
        this.uri = uri;
        this.date = date;
        this.size = size;
    }

    public ImageInfo(Uri uri, String path, boolean isuri) {
        this.path = path;
        this.isuri = isuri;
        this.uri = uri;
    }

    /**
     * Reads path, Uri, date, size, isSelected and isuri in exactly the order writeToParcel writes
     * them. Reordering either side shifts every later value.
     */
    public ImageInfo(Parcel in) {
        this.path = in.readString();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.date = in.readLong();
        this.size = in.readLong();
        // Booleans travel as bytes, and any nonzero byte reads as true.
        this.isSelected = in.readByte() != 0;
        this.isuri = in.readByte() != 0;
    }

    /**
     * Android calls CREATOR to rebuild single instances and typed arrays when unparceling.
     */
    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public long getDate() {
        return this.date;
    }

    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }

    public Uri getUri() {
        return this.uri;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isIsuri() {
        return this.isuri;
    }

    public void setIsuri(boolean isuri) {
        this.isuri = isuri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeLong(date);
        dest.writeLong(size);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isuri ? 1 : 0));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        // Only the Uri counts. Two entries with the same Uri but different paths, sizes or
        // selection are equal, as are two with null Uris, so list lookups and removals match by
        // Uri.
        return Objects.equals(getUri(), ((ImageInfo) obj).getUri());
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals uses, so equal objects share a hash; a null Uri
        // hashes to 0.
        return Objects.hashCode(getUri());
    }
}
