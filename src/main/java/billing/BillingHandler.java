/*
 * Routes many unrelated callback and factory interfaces through one class. Its int type picks the
 * behaviour, and its single target field holds the object that behaviour works on. Each
 * constructor fixes the type and fills or creates the target, and every interface method casts
 * target to the class its type expects, so a method must only be called on an instance built for
 * it. Types 8 and 10 manage an ad or content loader: onSuccess installs and starts the new result
 * under the loader's lock, and reset clears it under the same lock. Type 6 relays a file
 * descriptor or a failure to a remote callback, and onActivityResult forwards a billing result
 * before closing the proxy activity.
 */
package billing;

import adclient.AdEventInfo;
import adclient.AppEventListener;
import adclient.ClientSettings;

import ads.AdEventBridge;
import ads.AdEventListener;
import ads.AdLoader;
import ads.AdWebView;
import ads.AsyncCallback;
import ads.ConfigFlag;
import ads.ConfigFlags;
import ads.ContentLoader;
import ads.ContextConsumer;
import ads.EventCallback;
import ads.FailureListener;
import ads.ItemCallback;
import ads.LoadCallback;
import ads.LoadStatus;
import ads.LoadedAd;
import ads.LoadedContent;
import ads.ParcelCallback;
import ads.PendingAction;
import ads.PlaybackConstants;
import ads.PlaybackEvent;
import ads.PlaybackInfo;
import ads.PlaybackListener;
import ads.PlaybackSource;
import ads.ResultConsumer;
import ads.StatusTracker;

import adutil.ClientLog;
import adutil.ErrorParcels;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Pair;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivity;

import components.ApplicationModule;
import components.ApplicationProvider;
import components.InstanceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Provider;

import internal.BillingLogger;

import scheduling.AutoValue_SchedulerConfig;
import scheduling.AutoValue_SchedulerConfig_ConfigValue;
import scheduling.SchedulerConfig;

import time.Clock;

import transport.Priority;

public final class BillingHandler implements ActivityResultCallback, Provider, ResultConsumer, ItemCallback, AsyncCallback, LoadCallback, FailureListener, EventCallback, InstanceFactory {

    /* Selects which behaviour this instance provides. */
    public final int type;

    /**
     * The object the current type works on, such as a loader, callback, provider, context, pair or
     * event data, cast back in each interface method; it stays null for type 15.
     */
    public Object target;

    /**
     * Creates the state a simple mode needs: type 4 gets a WeakHashMap, type 15 leaves target
     * null, and any other value gets an empty ArrayList.
     */
    public BillingHandler(int i) {
        this.type = i;
        if (i != 4) {
            if (i != 15) {
                this.target = new ArrayList<>();
                return;
            }
            return;
        }
        this.target = new WeakHashMap<>();
    }

    /**
     * Wraps a remote parcel callback as type 6, the type whose onSuccess and onFailure forward to
     * it and log a RemoteException instead of throwing it.
     */
    public BillingHandler(ParcelCallback callback) {
        this.type = 6;
        this.target = callback;
    }

    /* Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves this
        // method without being declared or wrapped; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Type 8 drops the loader's current ad and every other type drops a ContentLoader's content.
     * Each is cleared under the loader's own monitor, the same lock onSuccess holds while
     * installing, so a reset cannot interleave with an install.
     */
    @Override
    public void reset() {
        switch (this.type) {
            case 8:
                synchronized ((AdLoader) this.target) {
                    ((AdLoader) this.target).loadedAd = null;
                }
                return;
            default:
                synchronized ((ContentLoader) this.target) {
                    ((ContentLoader) this.target).loadedContent = null;
                }
                return;
        }
    }

    /**
     * Unwraps the Application from the provider held in target and wraps it in a fresh
     * ApplicationModule on each call.
     */
    @Override
    public Object create() {
        Application application = (Application) ((ApplicationProvider) this.target).create();
        return new ApplicationModule(application);
    }

    /**
     * Builds a scheduler configuration from the clock supplied by the provider in target, with one
     * entry per priority: DEFAULT gets delta 30000, HIGHEST gets 1000, and VERY_LOW gets 86400000
     * plus the DEVICE_IDLE flag.
     */
    @Override
    public Object get() {
        Clock clock = (Clock) ((Provider) this.target).get();
        HashMap<Priority, SchedulerConfig.ConfigValue> hashMap = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        SchedulerConfig.ConfigValue.Builder builder = SchedulerConfig.ConfigValue.builder();
        builder.setDelta(30000L);
        builder.c();
        hashMap.put(defaultPriority, builder.build());
        Priority highestPriority = Priority.HIGHEST;
        builder = SchedulerConfig.ConfigValue.builder();
        builder.setDelta(1000L);
        builder.c();
        hashMap.put(highestPriority, builder.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        builder = SchedulerConfig.ConfigValue.builder();
        builder.setDelta(86400000L);
        builder.c();
        SchedulerConfig.Flag[] flags = {SchedulerConfig.Flag.DEVICE_IDLE};
        Set set = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
        // The flags are written straight into the AutoValue builder's field, so this cast is
        // needed and only holds while builder() returns that class.
        AutoValue_SchedulerConfig_ConfigValue.Builder valueBuilder = (AutoValue_SchedulerConfig_ConfigValue.Builder) builder;
        Objects.requireNonNull(set, "Null flags");
        valueBuilder.flags = set;
        hashMap.put(veryLowPriority, valueBuilder.build());
        Objects.requireNonNull(clock, "missing required property: clock");
        // The map holds three keys, so this check passes only if Priority declares at most three
        // values; a priority added without an entry here makes every call throw.
        if (hashMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new AutoValue_SchedulerConfig(clock, hashMap);
    }

    /**
     * Delivers obj according to type, with target supplying the state or payload: 3 updates a
     * status tracker, 5 hands the context to a consumer, 7 and 9 push an app or ad event, and 12
     * pushes playback data.
     */
    @Override
    public void accept(Object obj) {
        try {
            switch (this.type) {
                case 3:
                    StatusTracker statusTracker = (StatusTracker) this.target;
                    LoadStatus loadStatus = (LoadStatus) obj;
                    // The tracker's status becomes 1 only for a loaded result; an unloaded one
                    // leaves whatever status it had.
                    if (loadStatus.isLoaded()) {
                        statusTracker.status = 1;
                        return;
                    }
                    return;
                case 5:
                    ((ContextConsumer) obj).attach((Context) this.target);
                    return;
                case 7:
                    // The pair's first and second values are passed, in that order, as the two
                    // strings of the event.
                    Pair pair = (Pair) this.target;
                    ((AppEventListener) obj).onAppEvent((String) pair.first, (String) pair.second);
                    return;
                case 9:
                    ((AdEventListener) obj).onAdEvent((AdEventInfo) this.target);
                    return;
                case 12:
                    PlaybackListener playbackListener = (PlaybackListener) obj;
                    int unset = PlaybackConstants.UNSET;
                    playbackListener.onPlaybackInfo(((PlaybackInfo) this.target).data);
                    return;
                default:
                    PlaybackEvent playbackEvent = (PlaybackEvent) obj;
                    return;
            }
        } catch (Throwable thrown) {
            // Any failure from a listener, checked or not, propagates unchanged; the throw keyword
            // only tells Java's flow analysis that this branch ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Handles the result of the proxy billing activity held in target. The billing response code
     * is read from the returned intent, forwarded to the activity's receiver, checked and logged,
     * and then the activity is finished.
     */
    @Override
    public void onActivityResult(Object obj) {
        ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = activityResult.getData();
        int responseCode = BillingLogger.resultFromIntent(intent, "ProxyBillingActivity").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivity.t;
        // The receiver may be absent. When the result carries no intent, the code is still sent,
        // but with null extras.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.getResultCode();
        // -1 is Activity.RESULT_OK, so a warning is logged for a cancelled or failed dialog and
        // also for a successful one whose response code is not 0.
        if (resultCode != -1 || responseCode != 0) {
            BillingLogger.warn("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        // Finishing happens on every path and after the receiver has been told, so the receiver
        // gets the code before the activity goes away.
        proxyBillingActivity.finish();
    }

    /**
     * Receives a completed result: type 8 installs a loaded ad, type 10 installs loaded content,
     * type 6 forwards a file descriptor, and any other type fires the PendingAction in target,
     * ignoring obj.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.type) {
            case 8:
                AdLoader adLoader = (AdLoader) this.target;
                LoadedAd loadedAd = (LoadedAd) obj;
                synchronized (adLoader) {
                    LoadedAd previousAd = ((AdLoader) this.target).loadedAd;
                    // The ad being replaced is destroyed before the new one is stored, whereas
                    // reset only nulls the field without destroying it.
                    if (previousAd != null) {
                        previousAd.destroy();
                    }
                    AdLoader currentLoader = (AdLoader) this.target;
                    currentLoader.loadedAd = loadedAd;
                    AdWebView webView = loadedAd.webView;
                    // An ad without a web view is still stored, bridged and shown; only the link
                    // from the view back to the loader is skipped.
                    if (webView != null) {
                        webView.setLoader(currentLoader);
                    }
                    AdLoader forwardingLoader = (AdLoader) this.target;
                    // Registration comes before show, inside the lock, so the new ad's bridge is
                    // in the loader's event sink before the ad is displayed.
                    forwardingLoader.eventSink.register(new AdEventBridge(loadedAd, forwardingLoader, forwardingLoader.eventSink, forwardingLoader.adConfig));
                    loadedAd.show();
                }
                return;
            case 10:
                synchronized ((ContentLoader) this.target) {
                    ((ContentLoader) this.target).loadedContent = (LoadedContent) obj;
                    // The request info is copied into the content's metadata only when the global
                    // SHARE_REQUEST_INFO flag reads true; start runs either way, still under the
                    // lock.
                    ConfigFlag flag = ConfigFlags.SHARE_REQUEST_INFO;
                    if (((Boolean) ClientSettings.instance.flags.read(flag)).booleanValue()) {
                        ((LoadedContent) obj).metadata.requestInfo = ((ContentLoader) this.target).requestInfo;
                    }
                    ((ContentLoader) this.target).loadedContent.start();
                }
                return;
            case 6:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                try {
                    ((ParcelCallback) this.target).onParcel(parcelFileDescriptor);
                    return;
                } catch (RemoteException e) {
                    // The exception is logged and swallowed rather than passed back to whoever
                    // completed the operation.
                    ClientLog.error("Service can't call client", e);
                    return;
                }
            default:
                ((PendingAction) this.target).fire();
                return;
        }
    }

    public BillingHandler(PlaybackSource source) {
        this.type = 13;
        this.target = source;
    }

    /**
     * General constructor: the caller must pair the type with a target of the class that type's
     * methods cast to, or the first such call fails with a ClassCastException.
     */
    public BillingHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Only type 6 reacts to a failure, converting the throwable to an error parcel for the remote
     * callback; every other type ignores it.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.type) {
            case 6:
                try {
                    ((ParcelCallback) this.target).onError(ErrorParcels.fromThrowable(th));
                    return;
                } catch (RemoteException e) {
                    ClientLog.error("Service can't call client", e);
                    return;
                }
            default:
                return;
        }
    }
}
