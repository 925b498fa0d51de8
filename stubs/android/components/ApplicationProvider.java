// Stand-in for a Dagger-style provider of the Application (BillingHandler, BroadcastRegistrar).
package components;

public interface ApplicationProvider extends InstanceFactory {
}
