// Stand-in for a Dagger-style factory (the billing/ merged copies implement it).
package components;

public interface InstanceFactory {
    Object create();
}
