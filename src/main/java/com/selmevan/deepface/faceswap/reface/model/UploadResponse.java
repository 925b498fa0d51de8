/*
 * Immutable value type for an upload reply with success flag, code, data and message strings, and
 * a long time value. It mirrors StatusResponse field for field, with componentN accessors, copy,
 * equals, hashCode and toString following Kotlin data-class rules.
 */
package com.selmevan.deepface.faceswap.reface.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public class UploadResponse {
    private final boolean success;
    private final int code;
    private final String data;
    private final String message;
    private final long currentTime;

    public UploadResponse(boolean success, int code, String data, String message, long currentTime) {
        this.success = success;
        this.code = code;
        this.data = data;
        this.message = message;
        this.currentTime = currentTime;
    }

    /**
     * component1 to component5 return success, code, data, message and currentTime in that order,
     * the same order the constructor takes.
     */
    public final boolean component1() {
        return this.success;
    }

    public final int component2() {
        return this.code;
    }

    public final String component3() {
        return this.data;
    }

    public final String component4() {
        return this.message;
    }

    public final long component5() {
        return this.currentTime;
    }

    /**
     * copy takes every field explicitly, so changing one value means passing the other four
     * unchanged.
     */
    public final UploadResponse copy(boolean success, int code, String data, String message, long currentTime) {
        return new UploadResponse(success, code, data, message, currentTime);
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance skips to the final true; null or any other class, StatusResponse
        // included, returns false.
        if (this != obj) {
            if (obj instanceof UploadResponse) {
                UploadResponse uploadResponse = (UploadResponse) obj;
                // Compares all five fields, data and message through Intrinsics.areEqual. The
                // instanceof check means a StatusResponse with identical values is never equal to
                // this.
                return this.success == uploadResponse.success && this.code == uploadResponse.code && Intrinsics.areEqual(this.data, uploadResponse.data) && Intrinsics.areEqual(this.message, uploadResponse.message) && this.currentTime == uploadResponse.currentTime;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the five fields compared in equals, so two equal responses always hash alike;
        // Objects.hash boxes the primitives.
        return Objects.hash(this.success, this.code, this.data, this.message, this.currentTime);
    }

    public final int getCode() {
        return this.code;
    }

    public final long getCurrentTime() {
        return this.currentTime;
    }

    public final String getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public String toString() {
        // Gives for example UploadResponse(success=false, code=500, data=null, message=fail,
        // currentTime=9); null strings appear as "null".
        boolean success = this.success;
        int code = this.code;
        String data = this.data;
        String message = this.message;
        long currentTime = this.currentTime;
        StringBuilder builder = new StringBuilder("UploadResponse(success=");
        builder.append(success);
        builder.append(", code=");
        builder.append(code);
        builder.append(", data=");
        builder.append(data);
        builder.append(", message=");
        builder.append(message);
        builder.append(", currentTime=");
        builder.append(currentTime);
        builder.append(')');
        return builder.toString();
    }
}
