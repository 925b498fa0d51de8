package com.selmevan.deepface.faceswap.reface.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One album of the picker: its name, MediaStore bucket id, cover image, images and image count.
 * Albums are equal when their bucket ids are, so each bucket is listed once.
 */
public class ImageDir {
    public String dirName;
    public String bucketId;
    public Uri uri;
    // An album is made for its first image, which SelectImageActivity adds without counting it.
    public int count;
    public final ArrayList<ImageInfo> arrayList = new ArrayList<>();

    public ImageDir(String dirName) {
        this.dirName = dirName;
    }

    public ImageDir(String dirName, String bucketId) {
        this.dirName = dirName;
        this.bucketId = bucketId;
        this.count = 1;
    }

    public void setCount() {
        count++;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCountS() {
        return String.valueOf(count);
    }

    public void addImage(ImageInfo info) {
        arrayList.add(info);
    }

    public ArrayList<ImageInfo> getArrayList() {
        return arrayList;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getDirName() {
        return dirName;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ImageDir && Objects.equals(bucketId, ((ImageDir) obj).bucketId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bucketId);
    }
}
