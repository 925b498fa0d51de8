package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;

import internal.BillingLogger;

import options.FetchOptions;
import request.FetchRequest;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Stand-in for Play Billing's BillingClient (Play Billing is not served), under the names that the
 * app and its inlined library code use. Behind it is PlayStore: a store that knows no products and
 * no purchases unless test code gives it some, and sells nothing, so the app stays unpaid. The
 * client answers as the library does: setup on the main thread once connected (queries made before
 * that answer SERVICE_DISCONNECTED), queries and store requests on a worker thread, purchase
 * updates and acknowledge answers on the main thread. The store supports every feature the flows
 * check; pending purchases are enabled, alternative billing is not.
 */
public class BillingClientWrapper extends BillingClientBase {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BillingEventReporter eventReporter = new BillingEventReporter();
    public final Connection connection;
    public final String playBillingLibraryVersion = "6.0.1";
    public final boolean subscriptionsSupported = true;
    public final boolean extraParamsSupported = true;
    public final boolean supportsMultiItem = true;
    public final boolean supportsProductDetails = true;
    public final boolean supportsOfferIdTokens = true;
    public final boolean supportsAccountName = true;
    public final boolean pendingPurchasesEnabled = true;
    public final boolean alternativeBillingEnabled = false;
    private volatile ExecutorService executor;
    private volatile boolean ready;

    public BillingClientWrapper(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.connection = new Connection(listener);
    }

    public void startConnection(BillingClientStateListener listener) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "PlayStore");
                thread.setDaemon(true);
                return thread;
            });
        }
        handler.post(() -> {
            if (executor != null) {
                ready = true;
                listener.onBillingSetupFinished(BillingResults.OK);
            }
        });
    }

    public void endConnection() {
        ready = false;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** queryPurchasesAsync: the store's purchases, on the worker thread. */
    @Override
    public void queryPurchases(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, new ArrayList());
            return;
        }
        Callable<Object> query = () -> {
            listener.onQueryPurchasesResponse(BillingResults.OK, new ArrayList<>(PlayStore.purchases));
            return null;
        };
        Runnable onTimeout = () -> listener.onQueryPurchasesResponse(BillingResults.SERVICE_TIMEOUT, new ArrayList());
        if (submitTask(query, 30000L, onTimeout, getHandler()) == null) {
            listener.onQueryPurchasesResponse(getDisconnectedResult(), new ArrayList());
        }
    }

    /**
     * Runs the task on the worker thread; if it has not finished near the timeout, it is cancelled
     * and onTimeout runs on the handler. Null when the client is not connected.
     */
    public Future submitTask(Callable task, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        ExecutorService worker = executor;
        if (worker == null) {
            return null;
        }
        Future future;
        try {
            future = worker.submit(task);
        } catch (RejectedExecutionException e) {
            BillingLogger.logException("BillingClient", "The task could not start.", e);
            return null;
        }
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                BillingLogger.warn("BillingClient", "The task took too long and was cancelled.");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    /** The main thread's handler, or the calling thread's if it has a looper. */
    public Handler getHandler() {
        Looper looper = Looper.myLooper();
        return looper == null ? handler : new Handler(looper);
    }

    /** The result for a task that could not start: the client is not connected. */
    public BillingResult getDisconnectedResult() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    /** A failed purchase flow: the error reaches the purchases-updated listener with no purchases. */
    public void reportErrorResult(BillingResult result) {
        handler.post(() -> connection.getService().onPurchasesUpdated(result, null));
    }

    /** Foreign method merged into BillingClientBase; the client fetches nothing. */
    @Override
    public Object fetch(FetchRequest request, FetchOptions options) {
        return null;
    }

    /** Foreign method merged into BillingClientBase; the client has nothing to visit. */
    @Override
    public void accept(ClientVisitor visitor) {
    }

    /** The client's link for purchase updates: getService() is the app's listener. */
    public static final class Connection {
        private final PurchasesUpdatedListener listener;

        Connection(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        public PurchasesUpdatedListener getService() {
            return listener;
        }
    }
}
