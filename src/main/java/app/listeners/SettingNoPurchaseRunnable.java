package app.listeners;

/**
 * After the settings screen's purchase query found no purchase and stored "0": the screen shows the new state.
 */
public final class SettingNoPurchaseRunnable implements Runnable {

    public final Object owner;
    public final int action;

    public SettingNoPurchaseRunnable(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        ((SettingBillingSetupListener) owner).activity.showPurchaseState();
    }
}
