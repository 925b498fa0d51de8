/*
 * Multi-purpose holder whose type decides how its two fields, first and second, are read. Type 0
 * pairs a context with a billing broadcast receiver it creates, and register and unregister attach
 * and detach that receiver for purchase-update and alternative-billing broadcasts. Type 5 holds a
 * split strategy and a character predicate and turns text into tokens, lazily through iterate or
 * eagerly through tokenize. Other types add a named message handler to a web view, build a
 * scheduled module, or hold simple starting values.
 */
package billing;

import ads.AdWebView;
import ads.AsyncCallback;
import ads.CharPredicate;
import ads.EmptyCharPredicate;
import ads.EventCallback;
import ads.HolderView;
import ads.MatcherSplitStrategy;
import ads.MessageHandler;
import ads.PlaybackEvent;
import ads.PlaybackSource;
import ads.SplitIterable;
import ads.SplitStrategy;
import ads.ValueHolder;

import android.content.Context;
import android.content.IntentFilter;

import components.ApplicationProvider;
import components.InstanceFactory;
import components.ScheduledModule;
import components.Scheduler;
import components.Schedulers;

import face.crop.FaceCropHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import internal.BillingLogger;

public final class BroadcastRegistrar implements EventCallback, AsyncCallback, InstanceFactory {

    /* Selects which behaviour this instance provides. */
    public final int type;

    public Object first;

    public Object second;

    /**
     * Type 2: onSuccess later adds this handler to the web view under the given name.
     */
    public BroadcastRegistrar(String str, MessageHandler handler) {
        this.type = 2;
        this.first = str;
        this.second = handler;
    }

    /**
     * Wraps the predicate in a matcher split strategy; the resulting type 5 registrar starts with
     * the empty predicate in first.
     */
    public static BroadcastRegistrar forPredicate(CharPredicate predicate) {
        return new BroadcastRegistrar(new MatcherSplitStrategy(predicate, 12));
    }

    @Override
    public Object create() {
        // Expects first to be an ApplicationProvider; the default scheduler is checked for null
        // before the module is built.
        Scheduler scheduler = Schedulers.DEFAULT;
        FaceCropHelper.checkNotNull(scheduler);
        return new ScheduledModule((ApplicationProvider) this.first, scheduler);
    }

    public PurchasesUpdatedListener getListener() {
        return ((BillingReceiver) this.second).listener;
    }

    /**
     * Splitting is deferred to the returned SplitIterable, which receives this registrar and the
     * text; a null sequence fails here at once.
     */
    public Iterable iterate(CharSequence charSequence) {
        Objects.requireNonNull(charSequence);
        return new SplitIterable(this, charSequence);
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 6:
                PlaybackEvent playbackEvent = (PlaybackEvent) obj;
                return;
            default:
                PlaybackEvent event = (PlaybackEvent) obj;
                return;
        }
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onSuccess(Object obj) {
        ((AdWebView) obj).addHandler((String) this.first, (MessageHandler) this.second);
    }

    /**
     * Listens for the purchases-updated and alternative-billing actions; the receiver in second
     * does the actual registration with the context in first.
     */
    public void register(boolean z) {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        ((Context) this.first).getApplicationContext().getPackageName();
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        ((BillingReceiver) this.second).register((Context) this.first, intentFilter);
    }

    /**
     * Holding the receiver's lock, this unregisters it only while its registered flag is set and
     * then clears the flag. A repeated call therefore just logs a warning instead of reaching the
     * platform, which throws for a receiver that is not registered.
     */
    public void unregister() {
        BillingReceiver receiver = (BillingReceiver) this.second;
        Context context = (Context) this.first;
        synchronized (receiver) {
            if (receiver.registered) {
                context.unregisterReceiver((BillingReceiver) receiver.registrar.second);
                receiver.registered = false;
            } else {
                BillingLogger.warn("BillingBroadcastManager", "Receiver is not registered.");
            }
        }
    }

    /**
     * Type 0: the receiver is created with a reference back to this registrar and keeps the
     * purchase listener and the alternative-billing handler.
     */
    public BroadcastRegistrar(Context context, PurchasesUpdatedListener listener, AlternativeBillingHandler handler) {
        this.type = 0;
        this.first = context;
        this.second = new BillingReceiver(this, listener, handler);
    }

    /**
     * Type 5: the strategy in second performs the splitting, and first starts as the empty
     * predicate.
     */
    public BroadcastRegistrar(SplitStrategy strategy) {
        this.type = 5;
        EmptyCharPredicate predicate = EmptyCharPredicate.INSTANCE;
        this.second = strategy;
        this.first = predicate;
    }

    public BroadcastRegistrar(PlaybackSource source, String str) {
        this.type = 6;
        this.first = source;
        this.second = str;
    }

    public BroadcastRegistrar(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Drains the strategy's iterator for this text into a list of strings and returns it
     * unmodifiable; a null sequence fails immediately with a NullPointerException.
     */
    public List tokenize(CharSequence charSequence) {
        Objects.requireNonNull(charSequence);
        Iterator iterator = ((SplitStrategy) this.second).iterator(this, charSequence);
        ArrayList arrayList = new ArrayList<>();
        while (iterator.hasNext()) {
            arrayList.add((String) iterator.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Type 3 shares one ValueHolder between first and the HolderView in second; type 4 leaves both
     * fields null; any other type starts from BigInteger.ONE and the string "0".
     */
    public BroadcastRegistrar(int i) {
        this.type = i;
        if (i != 3) {
            if (i != 4) {
                this.first = BigInteger.ONE;
                this.second = "0";
                return;
            }
            return;
        }
        ValueHolder holder = new ValueHolder();
        this.first = holder;
        this.second = new HolderView(holder, 10);
    }
}
