/*
 * A subscription paywall screen: it shows three plan buttons, a feature summary and an animated
 * continue button, and it talks to the Play Billing service through a BillingClientWrapper created
 * in onCreate and closed in onDestroy. Click handling lives in separate listener classes that each
 * receive this activity and reach its public fields and static helpers. Each onResume queries
 * subscription purchases and acknowledges any that are purchased but unacknowledged. A successful
 * acknowledgement for one of the three plan ids stores "1" under pref_is_perchase and opens
 * HomeActivity; a failure stores "0". launchPurchaseFlow builds flow parameters for one product,
 * fetches a buy intent on the client's handler within 5 seconds, and passes the returned
 * PendingIntent to ProxyBillingActivity, reporting an event and an error result on every failure
 * path.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import collect.ImmutableLists;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.selmevan.deepface.faceswap.reface.R;

import app.util.AppPreferences;
import app.util.AppUtils;

import internal.BillingEvent;
import internal.BillingLogger;
import internal.ImmutableList;
import internal.ImmutableListIterator;
import internal.Preconditions;

import billing.AcknowledgePurchaseCallable;
import billing.AcknowledgePurchaseParams;
import billing.AcknowledgeResponseListener;
import billing.BillingClientWrapper;
import billing.BillingEventReporter;
import billing.BillingFlowParams;
import billing.BuyIntentCallable;
import billing.BuyIntentFallbackCallable;
import billing.ProductDetails;
import billing.PurchasesResponseListener;
import billing.QueryPurchasesParams;
import billing.RetryCallback;

import events.BillingEventFactory;

import app.listeners.PremiumBillingSetupListener;
import app.listeners.PremiumCloseClickListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.PremiumPurchaseClickListener;
import app.listeners.TermsClickListener;
import app.listeners.PremiumSubscribeClickListener;
import app.listeners.PurchaseRestoreListener;
import app.listeners.ManageSubClickListener;
import app.listeners.WeeklyPlanClickListener;
import app.listeners.MonthlyPlanClickListener;
import app.listeners.YearlyPlanClickListener;
import app.listeners.PriceAnimationUpdater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

/**
 * The activity's views, animators and billing client sit in public fields so the listener classes
 * built in onCreate can read and change them through the activity reference they hold.
 */
public class PremiumActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Runs for as long as the activity lives (infinite repeat) and must be cancelled in onDestroy.
     */
    public ValueAnimator pulseAnimator;
    /**
     * Plays the continue-text shake followed by the light sweep, and restarts itself from its own
     * end listener, so it never stops unless its listeners are removed.
     */
    public AnimatorSet lightSweepSet;
    public View rippleView;
    public ImageView continueIcon;
    public ImageView lightView;
    public BillingClientWrapper billingHelper;
    /**
     * The only billing client this code creates and uses; onResume, launchPurchaseFlow and
     * acknowledgePurchase all reach it through this field.
     */
    public BillingClientWrapper billingClient;
    public ProductDetails weeklyProduct;
    public ProductDetails monthlyProduct;
    public ProductDetails yearlyProduct;
    public TextView continueTextView;
    public TextView proFeaturesText;
    public TextView termsText;
    public TextView privacyText;
    public int selectedPlan = 2;
    /**
     * Taken from the "splash" extra in onCreate; onBackPressed uses it to decide whether to open
     * HomeActivity before finishing.
     */
    public boolean fromSplash = false;

    /**
     * Setup order matters: the layout must be inflated before any findViewById, and the billing
     * client is created and its connection started before onResume can run its purchase query
     * against it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(this);
        setContentView(R.layout.activity_purchase);

        // Defaults to false when the extra is missing, so back navigation then only finishes this
        // screen.
        fromSplash = getIntent().getBooleanExtra("splash", false);

        proFeaturesText = findViewById(R.id.tv_pro_features);
        termsText = findViewById(R.id.tv_terms);
        privacyText = findViewById(R.id.tv_privacy);
        continueTextView = findViewById(R.id.tvcountinue);

        // The restore listener is handed to the wrapper as its purchase callback; the setup
        // listener hears when the connection attempt finishes.
        PurchaseRestoreListener purchaseRestoreListener = new PurchaseRestoreListener(this);
        // 创建BillingClientWrapper实例
        billingClient = new BillingClientWrapper(this, purchaseRestoreListener);
        // 初始化连接Google Play服务
        billingClient.startConnection(new PremiumBillingSetupListener(this));

        rippleView = findViewById(R.id.view_ripple);
        continueIcon = findViewById(R.id.iv_continue);
        lightView = findViewById(R.id.light_iv);

        // Clears all three plan buttons first so that only the monthly button ends up selected by
        // the next line.
        resetPlanSelection();

        findViewById(R.id.btn_monthly).setSelected(true);
        findViewById(R.id.iv_close).setOnClickListener(new PremiumCloseClickListener(this));
        findViewById(R.id.tvRestore).setOnClickListener(new PremiumSubscribeClickListener(this));
        findViewById(R.id.tvManageSub).setOnClickListener(new ManageSubClickListener(this));
        findViewById(R.id.btn_weekly).setOnClickListener(new WeeklyPlanClickListener(this));
        findViewById(R.id.btn_monthly).setOnClickListener(new MonthlyPlanClickListener(this));
        findViewById(R.id.btn_yearly).setOnClickListener(new YearlyPlanClickListener(this));
        findViewById(R.id.btn_continue).setOnClickListener(new PremiumPurchaseClickListener(this));


        // The three feature strings are joined with ", " into one line, e.g. "A, B, C".
        String f1 = getString(R.string.pro_feature1);
        String f2 = getString(R.string.pro_feature2);
        String f3 = getString(R.string.pro_feature3);
        proFeaturesText.setText(f1+", "+f2+", "+f3);

        // OR-ing ANTI_ALIAS_FLAG with the underline keeps smooth text while turning both links
        // into underlined text; this replaces the view's existing paint flags.
        privacyText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        termsText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        privacyText.setOnClickListener(new PrivacyPolicyClickListener(this));
        termsText.setOnClickListener(new TermsClickListener(this));

        // Pixel distance passed to the pulse updater, converted from 4 dp for the current screen
        // density.
        int shakeDistance = AppUtils.dpToPx(this,4f);

        // Ratio of 40 dp to the screen width minus 40 dp. For example, if 40 dp comes to 120 px on
        // a 1080 px wide screen, the result is 120 / 960 = 0.125; the float cast keeps the
        // division from truncating to 0.
        float rippleScaleX = (float) AppUtils.dpToPx(this, 40f) / (getResources().getDisplayMetrics().widthPixels - AppUtils.dpToPx(this, 40f));

        DecelerateInterpolator interpolator = new DecelerateInterpolator();


        // A cycle interpolator with 2 cycles maps the linear 0..1 progress to a wave that swings
        // back and forth twice per 1500 ms pass.
        CycleInterpolator yoyoInterpolator = new CycleInterpolator(2f);
        // 创建持续运行的动画
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
        pulseAnimator.setDuration(1500);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.addUpdateListener(new PriceAnimationUpdater(this, yoyoInterpolator,shakeDistance,interpolator,rippleScaleX));
        pulseAnimator.start();

        View textView = this.continueTextView;
        ImageView lightView = this.lightView;

        // Shake keyframes in pixels: out 25 each way, then 15, then 6, and back to 0, so the
        // motion dies down over 1000 ms after a 200 ms delay.
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", 0f, 25f, -25f, 15f, -15f, 6f, -6f, 0f);
        animator.setDuration(1000);
        animator.setStartDelay(200);
        // The light image becomes visible only once the shake ends, just before the sweep starts
        // moving it.
        animator.addListener(new ShowViewOnEndListener(lightView));

        Drawable backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.light_blue_r22_bg);

        // Stays 0 if the drawable cannot be loaded, and then the sweep ends exactly at the text's
        // right edge.
        int lightViewWidth = 0;
        if (backgroundDrawable != null) {
            lightViewWidth = backgroundDrawable.getIntrinsicWidth();
        }

        // At this point the text view has not been laid out and usually reports width 0; the end
        // value is replaced in the post below.
        ObjectAnimator lightSweepAnimator = ObjectAnimator.ofFloat(lightView, "translationX", 0, textView.getWidth() + lightViewWidth);
        lightSweepAnimator.setDuration(1500);

        AnimatorSet set = new AnimatorSet();
        lightSweepSet = set;
        // Restarting the set from its own end makes shake-then-sweep loop forever; onDestroy
        // removes this listener before cancelling, since cancel also ends the set and would
        // otherwise start it again.
        set.addListener(new StartSetOnEndListener(set));
        // Sequential play means the sweep waits for the shake, so each loop takes 200 + 1000 +
        // 1500 ms.
        set.playSequentially(animator, lightSweepAnimator);
        // The text has no width until its first layout, so the sweep's end is set after it.
        int sweepWidth = lightViewWidth;
        textView.post(() -> {
            lightSweepAnimator.setFloatValues(0, textView.getWidth() + sweepWidth);
            set.start();
        });
    }

    /**
     * Deselects all three plan buttons; callers select the chosen one afterwards, keeping exactly
     * one selected.
     */
    public final void resetPlanSelection() {
        ((View) findViewById(R.id.btn_weekly)).setSelected(false);
        ((View) findViewById(R.id.btn_monthly)).setSelected(false);
        ((View) findViewById(R.id.btn_yearly)).setSelected(false);
    }

    /**
     * Runs on every return to the screen, so a purchase finished in the billing flow, or left
     * unacknowledged earlier, gets acknowledged here.
     */
    @Override
    public final void onResume() {
        super.onResume();

        BillingClientWrapper billingClientWrapper = billingClient == null
                ? null : billingClient;

        // Only the "subs" product type is queried, so one-time purchases are not seen by this
        // check.
        QueryPurchasesParams.QueryPurchasesParamsBuilder paramsBuilder = QueryPurchasesParams.newBuilder();
        paramsBuilder.productType = "subs";
        QueryPurchasesParams params = paramsBuilder.build();
        QueryPurchasesParams queryPurchasesParams = params;

        // 查询订阅购买状态
        billingClientWrapper.queryPurchases(queryPurchasesParams, new PurchasesResponseListener() {
            @Override
            public final void onQueryPurchasesResponse(BillingResult result,
                    List purchases) {
                // Response code 0 is the billing library's OK; any other code leaves all purchases
                // untouched.
                if (result.responseCode == 0) {
                    for (Purchase purchase : (List<Purchase>) purchases) {

                        // Raw state 4 maps to 2 and every other value, including a missing field
                        // (default 1), maps to 1; only mapped state 1 can lead to an
                        // acknowledgement.
                        int state = purchase.c.optInt("purchaseState", 1);
                        int purchaseState = 1;
                        if (state == 4) {
                            purchaseState = 2;
                        }

                        // A missing "acknowledged" field counts as true, so only purchases that
                        // explicitly report false are acknowledged. acknowledgePurchase repeats
                        // this check itself.
                        if (purchaseState == 1 && !purchase.c.optBoolean("acknowledged",
                                true)) {
                            acknowledgePurchase(purchase);
                        }
                    }
                }
            }
        });
    }


    /**
     * Inlines the billing client's launch step for one product: parameter checks, then connection
     * and feature checks, a buy-intent bundle, a 5000 ms background request and the start of
     * ProxyBillingActivity. Every failure is logged or reported as an event, passed to
     * reportErrorResult, and the method returns without throwing.
     */
    public static void launchPurchaseFlow(PremiumActivity activity, ProductDetails product) {
        Objects.requireNonNull(activity);

        // Fields a and b of the builder are the product and its offer token; both are required by
        // the checks below.
        BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
        builder.a = product;

        if (product.getOneTimePurchaseOfferDetails() != null) {
            Objects.requireNonNull(product.getOneTimePurchaseOfferDetails());

            builder.b = product.getOneTimePurchaseOfferDetails().a;
        }
        // The offer token comes from the first subscription offer, so the product must have at
        // least one entry in subscriptionOfferDetails or get(0) throws.
        ProductDetails.SubscriptionOfferDetails firstSubOffer = (ProductDetails.SubscriptionOfferDetails) product.subscriptionOfferDetails.get(0);

        builder.b = firstSubOffer.a;

        Preconditions.checkNotNull(builder.a,
                "ProductDetails is required for constructing ProductDetailsParams.");
        Preconditions.checkNotNull(builder.b,
                "offerToken is required for constructing ProductDetailsParams.");

        // The list always holds exactly one entry here, so the type and package checks below
        // cannot fail, but they keep the same rules for multiple products.
        List mainList = ImmutableLists.of(new BillingFlowParams.ProductDetailsParams(builder));
        ArrayList productDetailsParamsList = new ArrayList<>(mainList);

        boolean hasProducts = !productDetailsParamsList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        // 校验所有商品的类型是否相同
        BillingFlowParams.ProductDetailsParams productDetailsParams = (BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(0);
        // Every entry after the first must share the first entry's product type (field d), unless
        // it is "play_pass_subs".
        for (int i = 0; i < productDetailsParamsList.size(); i++) {
            BillingFlowParams.ProductDetailsParams detailsParams = (BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(i);
            if (detailsParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0 && !detailsParams.a.d.equals(productDetailsParams.a.d)
                    && !detailsParams.a.d.equals("play_pass_subs")) {
                throw new IllegalArgumentException("All products should have same ProductType.");
            }
        }
        // 校验所有商品的包名是否相同
        String packageNameStr = productDetailsParams.a.b();
        for (BillingFlowParams.ProductDetailsParams detailsParams : (ArrayList<BillingFlowParams.ProductDetailsParams>) productDetailsParamsList) {
            // Package names, from b(), must match across entries unless either side is
            // "play_pass_subs".
            if (!productDetailsParams.a.d.equals("play_pass_subs")
                    && !detailsParams.a.d.equals("play_pass_subs")
                    && !packageNameStr.equals(detailsParams.a.b())) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }

        BillingFlowParams billingFlowParams = new BillingFlowParams();
        // Flag a is true when the first product has a non-empty package name; that alone makes the
        // request count as having extra params further down.
        billingFlowParams.a = hasProducts && !((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(0)).a.b().isEmpty();
        billingFlowParams.b = null;
        billingFlowParams.c = null;

        int hasOldSkuInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldSkuInfo != 0 && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }

        // All replacement fields are empty or 0, so neither a proration mode nor an old purchase
        // token is sent for this purchase.
        BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
        subscriptionUpdateParams.a = null;
        subscriptionUpdateParams.c = 0;
        subscriptionUpdateParams.d = 0;
        subscriptionUpdateParams.b = null;
        billingFlowParams.d = subscriptionUpdateParams;
        // Field f is the old-style SKU list and e the product list; only e carries the selected
        // product into the launch.
        billingFlowParams.f = new ArrayList<>();
        billingFlowParams.g = false;
        billingFlowParams.e = ImmutableList.copyOf(productDetailsParamsList);

        BillingClientWrapper billingClient = activity.billingClient;
        if (billingClient == null) {
            billingClient = null;
        }

        // A missing connection or service skips every other check and reports only event 12 with
        // LISTENER_NOT_SET, without calling reportErrorResult.
        if (billingClient.connection != null && billingClient.connection.getService() != null) {

            BillingEventReporter eventReporter;
            BillingResult errorResult;
            BillingEvent event;
            // A client that is not ready gets SERVICE_DISCONNECTED, reported through the shared
            // tail after this block.
            if (!billingClient.isReady()) {
                eventReporter = billingClient.eventReporter;
                errorResult = BillingResults.SERVICE_DISCONNECTED;
                event = BillingEventFactory.create(2, 2, errorResult);
            } else {
                ArrayList arrayList = new ArrayList<>();
                arrayList.addAll(billingFlowParams.f);
                ImmutableList types = billingFlowParams.e;

                Iterator skuIterator = arrayList.iterator();
                SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);

                // Only the first product is read for the id and type sent with the buy-intent
                // request; any others travel in the bundle as additional SKUs.
                ImmutableListIterator typesIterator = (ImmutableListIterator) types.listIterator(0);
                BillingFlowParams.ProductDetailsParams productParams = (BillingFlowParams.ProductDetailsParams) (typesIterator.hasNext() ? typesIterator.next() : null);

                if (skuDetails != null) {
                    throw null;
                }
                ProductDetails firstProduct = productParams.a;
                String productId = firstProduct.productId;
                String productType = firstProduct.d;
                // Non-subscription products skip the subscription support check; a subscription on
                // a client without that support falls through to event 9 further down.
                if (!productType.equals("subs") || billingClient.subscriptionsSupported) {
                    BillingFlowParams.SubscriptionUpdateParams updateParams;
                    int hasExtraParams;
                    // Any account id, profile id, replacement data, package-name flag or
                    // personalized-offer flag counts as an extra param. With the flow built above,
                    // a non-empty package name is what sets it.
                    if (billingFlowParams.b == null && billingFlowParams.c == null
                            && (updateParams = billingFlowParams.d).b == null
                            && updateParams.c == 0 && updateParams.d == 0
                            && !billingFlowParams.a && !billingFlowParams.g) {
                        hasExtraParams = 0;
                    } else {
                        hasExtraParams = 1;
                    }

                    BillingEventReporter reporter;
                    int failureCode;
                    BillingResult failure;
                    BillingEvent failureEvent;
                    // Failure cases are checked in this order: extra params unsupported (18), more
                    // than one old-style SKU without multi-item support (19), then product-details
                    // support (20 in the final else).
                    if (hasExtraParams != 0 && !billingClient.extraParamsSupported) {
                        BillingLogger.logError("BillingClient",
                                "Current client doesn't support extra params for buy intent.");
                        reporter = billingClient.eventReporter;
                        failureCode = 18;
                        failure = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                        failureEvent = BillingEventFactory.create(failureCode, 2, failure);
                    } else if (arrayList.size() > 1 && !billingClient.supportsMultiItem) {
                        BillingLogger.logError("BillingClient",
                                "Current client doesn't support multi-item purchases.");
                        reporter = billingClient.eventReporter;
                        failureCode = 19;
                        failure = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                        failureEvent = BillingEventFactory.create(failureCode, 2, failure);
                    } else if (types.isEmpty() || billingClient.supportsProductDetails) {
                        // 每个 break 都带着要上报的错误跳出
                        launch: {
                            Callable callable;
                            int eventId;
                            Handler handler;
                            // Clients that accept extra params get a full bundle and command
                            // selection; otherwise the fallback callable is built from only the
                            // product id and type, with event id 80 instead of 78.
                            if (billingClient.extraParamsSupported) {
                                boolean pendingPurchases = billingClient.pendingPurchasesEnabled;
                                boolean isAlternativeBilling = billingClient.alternativeBillingEnabled;
                                String libraryVersion = billingClient.playBillingLibraryVersion;
                                // The library version is always sent; every other key is added
                                // only when its value is set.
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                BillingFlowParams.SubscriptionUpdateParams modeParams = billingFlowParams.d;
                                // Field d takes precedence over c; a value of 0 in both sends no
                                // "prorationMode" key.
                                int prorationMode = modeParams.d;
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                } else {
                                    int replacementMode = modeParams.c;
                                    if (replacementMode != 0) {
                                        bundle.putInt("prorationMode", replacementMode);
                                    }
                                }

                                if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                    bundle.putString("accountId", billingFlowParams.b);
                                }

                                if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                    bundle.putString("obfuscatedProfileId", billingFlowParams.c);
                                }

                                if (billingFlowParams.g) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }

                                if (!TextUtils.isEmpty(billingFlowParams.d.a)) {
                                    bundle.putString("oldSkuPurchaseToken", billingFlowParams.d.a);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }

                                if (!TextUtils.isEmpty(billingFlowParams.d.b)) {
                                    bundle.putString("originalExternalTransactionId", billingFlowParams.d.b);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }

                                // The pending-purchases and alternative-billing flags are copied
                                // from the client's state, not from the flow parameters.
                                if (pendingPurchases) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }

                                if (isAlternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }

                                // The old-style SKU path only runs when SkuDetails are present;
                                // with ProductDetails the else branch builds the bundle.
                                if (!arrayList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator iterator5 = arrayList.iterator();
                                    if (iterator5.hasNext()) {
                                        Objects.requireNonNull((SkuDetails) iterator5.next());
                                        throw null;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (arrayList.size() > 1) {
                                        ArrayList<String> additionalSkuIds = new ArrayList<>(arrayList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(arrayList.size() - 1);
                                        if (1 < arrayList.size()) {
                                            Objects.requireNonNull((SkuDetails) arrayList.get(1));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkuIds);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    // Index 0 is the main product sent as the request's own id and
                                    // type; each later product goes into additionalSkus and
                                    // additionalSkuTypes, which is why capacities are size minus
                                    // 1.
                                    ArrayList<String> additionalSkuIds = new ArrayList<>(types.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(types.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdsTokens = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    // For a single product this yields one offer token, a
                                    // skuDetailsToken when field f is non-empty, a doc id when g
                                    // is non-empty, and no additional SKUs, so the additional keys
                                    // are left out.
                                    for (int i = 0; i < types.size(); i++) {
                                        BillingFlowParams.ProductDetailsParams typeParams = (BillingFlowParams.ProductDetailsParams) types.get(i);
                                        ProductDetails typeProduct = typeParams.a;
                                        if (!typeProduct.f.isEmpty()) {
                                            skuDetailsTokens.add(typeProduct.f);
                                        }
                                        // Added without an emptiness check, so the offer-token
                                        // list keeps one entry per product in the same order as
                                        // the product list.
                                        offerIdsTokens.add(typeParams.b);
                                        if (!TextUtils.isEmpty(typeProduct.g)) {
                                            serializedDocIds.add(typeProduct.g);
                                        }
                                        if (i > 0) {
                                            additionalSkuIds.add(((BillingFlowParams.ProductDetailsParams) types.get(i)).a.productId);
                                            additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) types.get(i)).a.d);
                                        }
                                    }
                                    // Always put on this path, so the offer-token support check
                                    // below applies to every ProductDetails purchase.
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdsTokens);

                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }

                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }

                                    if (!additionalSkuIds.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkuIds);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }

                                // Fails with code 21 and OFFER_TOKEN_NOT_SUPPORTED when the client
                                // cannot take offer tokens; the break leaves the labeled block
                                // carrying that failure.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.supportsOfferIdTokens) {
                                    reporter = billingClient.eventReporter;
                                    failureCode = 21;
                                    failure = BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
                                    break launch;
                                }

                                if (skuDetails != null) {
                                    throw null;
                                }

                                int packageNameSet;
                                // Records whether a package name went into the bundle, which
                                // affects which command number is chosen below.
                                if (!TextUtils.isEmpty(productParams.a.b())) {
                                    bundle.putString("skuPackageName", productParams.a.b());
                                    packageNameSet = 1;
                                } else {
                                    packageNameSet = 0;
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }

                                // Proxy package data is copied from this activity's launching
                                // intent when present; a null intent is only logged and the launch
                                // continues.
                                Intent intent = activity.getIntent();
                                if (intent == null) {
                                    BillingLogger.logError("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String packageName = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", packageName);

                                    // The proxy package's versionName is looked up through the
                                    // client's context; an unknown package stores "package not
                                    // found" instead of failing the launch.
                                    try {
                                        bundle.putString("proxyPackageVersion",
                                                billingClient.context
                                                        .getPackageManager()
                                                        .getPackageInfo(packageName, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException notFound) {
                                        bundle.putString("proxyPackageVersion",
                                                "package not found");
                                    }
                                }

                                // The command number is chosen in priority order: 17 when product
                                // details are supported and products exist, else 15 when account
                                // names are supported and a package name was set, else 9 with
                                // pending purchases enabled, else 6. The ProductDetails path here
                                // normally gives 17.
                                int fetchIntentCommand = billingClient.supportsProductDetails && !types.isEmpty()
                                        ? 17
                                        : billingClient.supportsAccountName && packageNameSet != 0
                                                ? 15
                                                : billingClient.pendingPurchasesEnabled ? 9 : 6;

                                // The callable is only built here; it runs on the client's handler
                                // once submitted below.
                                callable = new BuyIntentCallable(billingClient, fetchIntentCommand,
                                        productId, productType, billingFlowParams, bundle);
                                handler = billingClient.handler;
                                eventId = 78;
                            } else {
                                // Fallback path for clients without extra-param support: no bundle
                                // is built, and event id 80 marks failures from this route.
                                BuyIntentFallbackCallable fallbackCallable = new BuyIntentFallbackCallable(billingClient, productId, productType);
                                handler = billingClient.handler;
                                callable = fallbackCallable;
                                eventId = 80;
                            }

                            // Submitted with a 5000 ms limit and no timeout callback; a null
                            // Future means the task could not be scheduled.
                            Future pendingIntentTask = billingClient.submitTask(callable, 5000L, null, handler);
                            try {
                                BillingResult launchResult;
                                // Reported as event 25 with SERVICE_DISCONNECTED, then passed to
                                // reportErrorResult before returning.
                                if (pendingIntentTask == null) {
                                    BillingEventReporter taskReporter = billingClient.eventReporter;
                                    launchResult = BillingResults.SERVICE_DISCONNECTED;
                                    taskReporter.reportEvent(BillingEventFactory.create(25, 2, launchResult));
                                    billingClient.reportErrorResult(launchResult);
                                    return;
                                }

                                // Blocks the calling thread for up to 5000 ms waiting for the
                                // buy-intent bundle; a timeout or cancellation goes to the first
                                // catch.
                                Bundle buyIntentBundle = (Bundle) pendingIntentTask.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = BillingLogger.getResponseCode(buyIntentBundle, "BillingClient");
                                String debugMessage = BillingLogger.getDebugMessage(buyIntentBundle, "BillingClient");

                                // A non-zero code is turned into a BillingResult with the bundle's
                                // debug message. The event id is 23 whenever a bundle came back,
                                // and 78 or 80 only for a null bundle.
                                if (responseCode != 0) {
                                    BillingLogger.logError("BillingClient",
                                            "Unable to buy item, Error response code: " + responseCode);
                                    launchResult = BillingResults.of(responseCode, debugMessage);
                                    billingClient.eventReporter.reportEvent(
                                            BillingEventFactory.create(buyIntentBundle != null ? 23 : eventId, 2, launchResult));
                                    billingClient.reportErrorResult(launchResult);
                                    return;
                                }

                                // The purchase UI is started from ProxyBillingActivity with the
                                // PendingIntent from the bundle, not from this activity directly.
                                Intent proxyActivity = new Intent(activity, ProxyBillingActivity.class);
                                proxyActivity.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(proxyActivity);
                            } catch (TimeoutException | CancellationException timeout) {
                                // Timeouts and cancellations report code 4 with SERVICE_TIMEOUT;
                                // all other exceptions report code 5 with SERVICE_DISCONNECTED.
                                BillingLogger.logException("BillingClient",
                                        "Time out while launching billing flow. Try to reconnect",
                                        timeout);
                                reporter = billingClient.eventReporter;
                                failureCode = 4;
                                failure = BillingResults.SERVICE_TIMEOUT;
                                break launch;
                            } catch (Exception exception) {
                                BillingLogger.logException("BillingClient",
                                        "Exception while launching billing flow. Try to reconnect",
                                        exception);
                                reporter = billingClient.eventReporter;
                                failureCode = 5;
                                failure = BillingResults.SERVICE_DISCONNECTED;
                                break launch;
                            }
                            BillingResult okResult = BillingResults.OK;
                            return;
                        }
                        // Reached only through a break from the labeled block, with reporter, code
                        // and failure already set by that path.
                        failureEvent = BillingEventFactory.create(failureCode, 2, failure);
                    } else {
                        // Product-details purchases on a client that lacks that support fail with
                        // code 20 and FEATURE_NOT_SUPPORTED.
                        BillingLogger.logError("BillingClient",
                                "Current client doesn't support purchases with ProductDetails.");
                        reporter = billingClient.eventReporter;
                        failureCode = 20;
                        failure = BillingResults.FEATURE_NOT_SUPPORTED;
                        failureEvent = BillingEventFactory.create(failureCode, 2, failure);
                    }
                    // Shared tail for the failures above: report the event, then hand the same
                    // result to the client's error handler.
                    reporter.reportEvent(failureEvent);
                    billingClient.reportErrorResult(failure);
                    return;
                }
                // Reached only when the product is a subscription and the client lacks
                // subscription support.
                BillingLogger.logError("BillingClient", "Current client doesn't support subscriptions.");
                eventReporter = billingClient.eventReporter;
                errorResult = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                event = BillingEventFactory.create(9, 2, errorResult);
            }
            eventReporter.reportEvent(event);
            billingClient.reportErrorResult(errorResult);

        } else {
            // Only reports an event; unlike the other failures, reportErrorResult is not called on
            // this path.
            billingClient.eventReporter.reportEvent(BillingEventFactory.create(12, 2, BillingResults.LISTENER_NOT_SET));
        }
    }

    /**
     * Acknowledges one purchase through the billing client. The same listener handles both the
     * service reply and every local failure, so any error, even one found before a request is
     * sent, ends with pref_is_perchase set to "0".
     */
    public final void acknowledgePurchase(final Purchase p) {

        // A missing "acknowledged" field counts as already acknowledged, so such purchases return
        // without any request.
        if (p.c.optBoolean("acknowledged", true)) {
            return;
        }

        BillingClientWrapper billingClient = this.billingClient;

        // Reads the "token" key first and falls back to "purchaseToken" when it is absent.
        String token = p.c.optString("token", p.c.optString("purchaseToken"));
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
        params.q = token;

        // The reply is handled through the listener, which may update preferences and navigate
        // away from this activity.
        AcknowledgeResponseListener listener = new AcknowledgeResponseListener() {
            public final void onAcknowledgeResponse(BillingResult result) {
                // Any non-OK code marks the user as not premium and skips the product-id check.
                if (result.responseCode != 0) {
                    AppPreferences.getInstance(PremiumActivity.this).savePref("pref_is_perchase", "0");
                    return;
                }

                String productId = "";
                Purchase purchase = p;
                Objects.requireNonNull(purchase);
                Object productIds = new ArrayList();

                // Product ids come from the "productIds" array when the key exists, otherwise from
                // the single "productId" field; only the first id is compared.
                if (purchase.c.has("productIds")) {
                    JSONArray productIdArray = purchase.c.optJSONArray("productIds");
                    if (productIdArray != null) {
                        int index = 0;
                        int count = productIdArray.length();
                        while (index < count) {
                            ((List) productIds).add(productIdArray.optString(index));
                            ++index;
                        }
                    }
                } else if (purchase.c.has("productId")) {
                    ((List) productIds).add(purchase.c.optString("productId"));
                }
                productId = (String) (((List)productIds).get(0));

                // Only these three plan ids count; an acknowledged purchase of any other product
                // changes no preference and stays on this screen.
                if (productId.equals("faceswap_weekly")
                        || productId.equals("faceswap_monthly")
                        || productId.equals("faceswap_yearly")) {
                    AppPreferences.getInstance(PremiumActivity.this).savePref("pref_is_perchase", "1");
                    Intent intent = new Intent(PremiumActivity.this, HomeActivity.class);
                    startActivity(intent);
                    // Finishing here removes the paywall from the back stack once HomeActivity has
                    // started.
                    finish();
                }
            }
        };

        BillingResult errorResult;
        BillingEventReporter eventReporter;
        int eventCode;
        // Local failures are checked in order: client not ready (event 2), empty token (26),
        // pending purchases not enabled (27). Each skips the request and is reported at the end
        // with the listener called directly.
        if (!billingClient.isReady()) {
            eventReporter = billingClient.eventReporter;
            eventCode = 2;
            errorResult = BillingResults.SERVICE_DISCONNECTED;
        } else {
            String purchaseToken = params.q;

            // An empty token from the JSON lookup above is caught here rather than sent to the
            // service.
            if (TextUtils.isEmpty(purchaseToken)) {
                BillingLogger.logError("BillingClient", "Please provide a valid purchase token.");
                eventReporter = billingClient.eventReporter;
                eventCode = 26;
                errorResult = BillingResults.INVALID_PURCHASE_TOKEN;
            } else if (!billingClient.pendingPurchasesEnabled) {
                eventReporter = billingClient.eventReporter;
                eventCode = 27;
                errorResult = BillingResults.PENDING_PURCHASES_NOT_ENABLED;
            } else {
                // The callable performs the acknowledge request and reports to the listener; the
                // RetryCallback, built with the same listener, is passed as submitTask's callback
                // alongside the 30000 ms limit.
                Callable ackCallable = new AcknowledgePurchaseCallable(billingClient, params, listener);
                RetryCallback notifyOnError = new RetryCallback(billingClient, listener, 0);
                Handler handler = billingClient.getHandler();

                Future pendingTask = billingClient.submitTask(ackCallable, 30000L, notifyOnError, handler);
                // A null Future means the task was not scheduled; the client's disconnected result
                // is reported as event 25 and given to the listener.
                if (pendingTask == null) {
                    errorResult = billingClient.getDisconnectedResult();
                    eventReporter = billingClient.eventReporter;

                    BillingEvent event = BillingEventFactory.create(25, 3, errorResult);
                    eventReporter.reportEvent(event);

                    // Returning right after keeps the shared failure tail below from reporting a
                    // second event.
                    listener.onAcknowledgeResponse(errorResult);
                }
                return;
            }
        }

        // Shared tail for the three local failures; the listener then stores "0" because none of
        // these results is OK.
        BillingEvent event = BillingEventFactory.create(eventCode, 3, errorResult);
        eventReporter.reportEvent(event);
        listener.onAcknowledgeResponse(errorResult);
    }

    /**
     * super.onDestroy runs first; the animators and billing connection are then released.
     * endConnection errors are only printed, so teardown still completes.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both animations repeat forever; the set's listener would restart it, so it goes first.
        pulseAnimator.cancel();
        lightSweepSet.removeAllListeners();
        lightSweepSet.cancel();
        try {
            billingClient.endConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the given view visible when the attached animation ends; used to reveal the light
     * image after the shake.
     */
    public static final class ShowViewOnEndListener extends AnimatorListenerAdapter {
        public final View targetView;

        public ShowViewOnEndListener(View targetView) {
            this.targetView = targetView;
        }

        /**
         * A null target is ignored, so ending the animation never throws here.
         */
        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            View view = targetView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restarts the given set whenever the animation it is attached to ends, which turns a one-shot
     * set into a loop.
     */
    public static final class StartSetOnEndListener extends AnimatorListenerAdapter {
        public final AnimatorSet animatorSet;

        public StartSetOnEndListener(AnimatorSet animatorSet) {
            this.animatorSet = animatorSet;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // When attached to the set itself, this restart happens after each full pass and keeps
            // going until the listener is removed.
            animatorSet.start();
        }
    }


    /**
     * Opens the privacy policy page with an ACTION_VIEW intent; any failure to start it, such as
     * no app able to handle the intent, is caught and printed so the caller keeps running.
     */
    public static void openPrivacyPolicy(Context context) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://policy.example/privacy"));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super.onBackPressed runs before the splash check, and finish is called either way.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // When opened from the splash, HomeActivity is started before this screen finishes;
        // otherwise finishing returns to the previous screen.
        if (fromSplash) {
            startActivity(new Intent(PremiumActivity.this, HomeActivity.class));
        }
        finish();
    }
}
