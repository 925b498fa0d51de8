// Stand-in for AdMob's internal client singleton whose `api` the ads/ copies hand to the loader
// task.
package ads;

public final class AdClient {
    public static final AdClient instance = new AdClient();
    public final Object api = new Object();
}
