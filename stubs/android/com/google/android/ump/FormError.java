package com.google.android.ump;

/**
 * Stand-in for UMP's FormError (User Messaging Platform SDK, served by no registry). Consent is
 * never required here, so no error is ever made; callers only name the type.
 */
public final class FormError {
}
