package dialog;

/**
 * Told when the user chooses to go on with a pro template under a watermark.
 */
public interface WatermarkDialogListener {
    void onContinue();
}
