/*
 * Handles the face-upload reply and, when it succeeds, polls the status endpoint on the activity's
 * uiHandler every 3 seconds until a result path comes back, then loads that image. The poll step
 * is kept in activity.pendingRunnable and reposts itself through that field. Each failure, whether
 * an HTTP error, an unsuccessful body or a network error, ends in the activity's retry layout.
 */
package app.listeners;

import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.GenerateFaceActivity;
import com.selmevan.deepface.faceswap.reface.model.StatusResponse;
import com.selmevan.deepface.faceswap.reface.model.UploadResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import com.selmevan.deepface.faceswap.reface.api.ApiService;

/**
 * Upload callback for GenerateFaceActivity: after a successful upload, polls the
 * status endpoint every 3 seconds until the result is ready, then loads it.
 * Any upload failure shows the retry layout.
 */
public final class GenerateStatusPollCallback implements Callback<UploadResponse> {

    public final GenerateFaceActivity activity;

    public GenerateStatusPollCallback(GenerateFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
        if (!response.isSuccessful()) {
            activity.showRetryLayout();
            return;
        }

        UploadResponse uploadResponse = response.body();
        // A 2xx reply can still report failure in its body, so a missing body and a false success
        // flag both count as failed.
        if (uploadResponse == null || !uploadResponse.getSuccess()) {
            activity.showRetryLayout();
            return;
        }

        // Each run makes one async status check for the id in the upload reply's data.
        activity.pendingRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    ApiService.getInstance().checkStatus(uploadResponse.getData()).enqueue(new Callback<StatusResponse>() {
                        @Override
                        public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response2) {
                            if (response2.isSuccessful()) {
                                StatusResponse statusResponse = response2.body();
                                if (statusResponse != null && statusResponse.getSuccess()) {
                                    // Removes every pending callback and message on uiHandler, not
                                    // only this poll, before the result is loaded, so no further
                                    // poll fires.
                                    activity.uiHandler.removeCallbacksAndMessages(null);
                                    activity.resultPath = statusResponse.getData();
                                    try {
                                        // Starts the image load with a fresh retry counter; if it
                                        // throws, the loading view is hidden and the retry view is
                                        // shown.
                                        activity.retryCount = 0;
                                        activity.loadImageWithRetry(activity.resultPath, true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        activity.binding.lyLoading.setVisibility(View.GONE);
                                        activity.binding.lyRetry.setVisibility(View.VISIBLE);
                                    }
                                    return;
                                }

                                // Not ready yet: the same runnable is posted again after 3000 ms,
                                // so polling goes on until success or an error.
                                activity.uiHandler.postDelayed(activity.pendingRunnable, 3000L);
                                return;
                            }

                            // An error status ends polling like a failed call.
                            onFailure(call, new HttpException(response2));
                        }

                        @Override
                        public void onFailure(Call<StatusResponse> call, Throwable t) {
                            activity.showRetryLayout();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first status check runs 3 seconds after the upload reply.
        activity.uiHandler.postDelayed(activity.pendingRunnable, 3000L);
    }

    @Override
    public void onFailure(Call<UploadResponse> call, Throwable t) {
        activity.showRetryLayout();
    }
}
