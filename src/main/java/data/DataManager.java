package data;

/**
 * The screens' interstitial state helper (missing from the tree). Their ad callbacks call reset()
 * once an ad ends; nothing in the tree creates one or says what it holds, so reset has nothing to
 * clear.
 */
public class DataManager {
    public void reset() {
    }
}
