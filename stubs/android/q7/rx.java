// Stand-in for AdMob's internal mediation adapter creator (handed to the loader task).
package q7;

public final class rx {
}
