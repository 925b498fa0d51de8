// Stand-in for an AdMob-internal event consumer (as the billing/ merged copies use it).
package ads;

public interface EventCallback {
    void accept(Object event);
}
