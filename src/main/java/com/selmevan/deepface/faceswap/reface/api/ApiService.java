/*
 * Declares the face-swap upload and status calls, plus a factory that creates a new proxy from
 * APIClient's client each time it is called. upload sends twelve caller-built multipart parts in a
 * fixed order, and checkStatus fetches a result by the path value it is given.
 */
package com.selmevan.deepface.faceswap.reface.api;

import com.selmevan.deepface.faceswap.reface.model.StatusResponse;
import com.selmevan.deepface.faceswap.reface.model.UploadResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {
    /**
     * The one holder of this service: built on APIClient's Retrofit, so it reads apiBaseUrl at each
     * call.
     */
    static ApiService getInstance() {
        return APIClient.getClient().create(ApiService.class);
    }

    /**
     * The leading slash makes this path resolve from the host root and drop any path in the base
     * URL, while the upload path below is appended to it; with a base ending in Ai/, only the
     * upload stays under Ai/.
     */
    @POST("/v4/downLoad/{data}")
    Call<StatusResponse> checkStatus(@Path("data") String data);

    @Multipart
    @POST("v3/changeFacePic")
    Call<UploadResponse> upload(@Part MultipartBody.Part appVersion, @Part MultipartBody.Part appTime, @Part MultipartBody.Part pkgName
            , @Part MultipartBody.Part channelName, @Part MultipartBody.Part lang, @Part MultipartBody.Part version
            , @Part MultipartBody.Part imageFileName, @Part MultipartBody.Part imageFile, @Part MultipartBody.Part decrypt
            , @Part MultipartBody.Part sign, @Part MultipartBody.Part modelFileName, @Part MultipartBody.Part modelFile);
}
