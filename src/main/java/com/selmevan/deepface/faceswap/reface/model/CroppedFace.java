/*
 * Holds two public Base64 strings for a face, both null until assigned.
 */
package com.selmevan.deepface.faceswap.reface.model;

public class CroppedFace {
    public String faceBase64;
    public String orgFaceBase64;
}
