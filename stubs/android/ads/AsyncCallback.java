// Stand-in for an AdMob-internal future callback (as the billing/ merged copies use it).
package ads;

public interface AsyncCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
