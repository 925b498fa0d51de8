// Stand-in for AdMob's internal mediation adapter creator (handed to the loader task).
package ads;

public final class MediationAdapterCreator {
}
