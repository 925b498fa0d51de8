package app.listeners;

/**
 * After the settings screen's purchase query found an acknowledged purchase and stored "1": the screen shows the new state.
 */
public final class SettingPurchasedRunnable implements Runnable {

    public final Object owner;
    public final int action;

    public SettingPurchasedRunnable(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        ((SettingBillingSetupListener) owner).activity.showPurchaseState();
    }
}
