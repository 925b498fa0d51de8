/*
 * Shows the settings screen, whose buttons open the language picker or the Pro screen, and hides
 * the Pro button based on the stored subscription flag. onCreate sets the button from the saved
 * flag first. It then opens a billing connection whose setup listener is given both this activity
 * and the client. onDestroy closes that same client, so the connection lasts as long as the
 * screen.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SettingBillingCallback;
import app.listeners.SettingBillingSetupListener;
import app.util.AppPreferences;
import billing.BillingClientWrapper;
import com.selmevan.deepface.faceswap.reface.R;

/**
 * Settings: the app language, the Pro offer (hidden for subscribers) and a refresh of the
 * subscription flag from the store.
 */
public class SettingActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Set in onCreate and ended in onDestroy; null before onCreate runs.
     */
    public BillingClientWrapper billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // The extra is a flag for LanguageActivity; the splash route passes "isfast" instead, so
        // the two entry points can be told apart.
        findViewById(R.id.btn_language).setOnClickListener(v ->
                startActivity(new Intent(this, LanguageActivity.class).putExtra("isfromsetting", true)));
        findViewById(R.id.btn_premium).setOnClickListener(v ->
                startActivity(new Intent(this, PremiumActivity.class).putExtra("splash", false)));
        // Runs before billing connects, so it shows whatever a previous query saved.
        showPurchaseState();

        billingClient = new BillingClientWrapper(this, SettingBillingCallback.instance);
        billingClient.startConnection(new SettingBillingSetupListener(this, billingClient));
    }

    /** Shows the Pro offer unless the stored flag says the user is subscribed. */
    public void showPurchaseState() {
        // Any stored value but "1", including null, counts as not subscribed and shows the button.
        boolean purchased = "1".equals(AppPreferences.getInstance(this).getPurchased());
        findViewById(R.id.btn_premium).setVisibility(purchased ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        billingClient.endConnection();
    }
}
