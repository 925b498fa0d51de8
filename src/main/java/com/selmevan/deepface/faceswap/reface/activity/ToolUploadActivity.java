package com.selmevan.deepface.faceswap.reface.activity;

/**
 * The Face Me route's face check, opened by SelectImageActivity with the picked photo's path: the
 * same work as FaceDetectActivity (one face found, cropped and saved), after which the Face Me
 * tab shows the new face.
 */
public class ToolUploadActivity extends FaceDetectActivity {
}
