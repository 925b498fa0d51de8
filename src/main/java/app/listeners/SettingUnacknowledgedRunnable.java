package app.listeners;

/**
 * After the settings screen's purchase query found an unacknowledged purchase and stored "0": the screen shows the new state.
 */
public final class SettingUnacknowledgedRunnable implements Runnable {

    public final Object owner;
    public final int action;

    public SettingUnacknowledgedRunnable(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        ((SettingBillingSetupListener) owner).activity.showPurchaseState();
    }
}
