/*
 * Immutable value type for a server status reply: success flag, numeric code, data and message
 * strings, and a long time value. It follows Kotlin data-class conventions, with componentN
 * accessors in field order, copy, field-wise equals and hashCode, and a toString that lists every
 * field.
 */
package com.selmevan.deepface.faceswap.reface.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public class StatusResponse {
    private final boolean success;
    private final int code;
    private final String data;
    private final String message;
    private final long currentTime;

    public StatusResponse(boolean success, int code, String data, String message, long currentTime) {
        this.success = success;
        this.code = code;
        this.data = data;
        this.message = message;
        this.currentTime = currentTime;
    }

    /**
     * component1 to component5 return success, code, data, message and currentTime in that order,
     * matching the constructor's parameters.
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
     * copy has no defaults: every field must be passed, so copy(true, 200, "d", "m", 7) is the
     * same as calling the constructor.
     */
    public final StatusResponse copy(boolean success, int code, String data, String message, long currentTime) {
        return new StatusResponse(success, code, data, message, currentTime);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity reaches the final true; a null or non-StatusResponse argument falls through to
        // false.
        if (this != obj) {
            if (obj instanceof StatusResponse) {
                StatusResponse statusResponse = (StatusResponse) obj;
                // Compares all five fields, data and message through Intrinsics.areEqual. The
                // instanceof check means an UploadResponse with identical values is never equal to
                // this.
                return this.success == statusResponse.success && this.code == statusResponse.code && Intrinsics.areEqual(this.data, statusResponse.data) && Intrinsics.areEqual(this.message, statusResponse.message) && this.currentTime == statusResponse.currentTime;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal instances share a hash; the
        // primitives are boxed for Objects.hash.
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
        // Gives for example StatusResponse(success=true, code=200, data=null, message=ok,
        // currentTime=42); null strings print as "null".
        boolean success = this.success;
        int code = this.code;
        String data = this.data;
        String message = this.message;
        long currentTime = this.currentTime;
        StringBuilder builder = new StringBuilder("StatusResponse(success=");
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
