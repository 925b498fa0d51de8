// Stand-in for AdMob's internal request data (an AdRequest's `a`).
package g6;

public class j2_2 {
}
