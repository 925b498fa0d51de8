/*
 * Receives results from the launcher registered in FaceAddActivity. On RESULT_OK it only reads the
 * static AppUtils.key into a local variable, and other result codes are ignored.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.AppUtils;

public final class FaceAddResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object obj) {
        int i = ((ActivityResult) obj).getResultCode();
        if (i == Activity.RESULT_OK) {
            String path = AppUtils.key;
        }
    }
}
