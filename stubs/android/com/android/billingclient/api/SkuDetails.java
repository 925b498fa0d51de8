package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's SkuDetails (Play Billing is not served). The app passes no SKU
 * details to a purchase flow, so nothing of it is used beyond the type.
 */
public final class SkuDetails {
}
