// Stand-in for AdMob's internal request data (an AdRequest's `requestData`).
package ads;

public class AdRequestData {
}
