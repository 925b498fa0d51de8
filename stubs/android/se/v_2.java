// Stand-in for kotlinx-coroutines' internal SystemProps holder (the flag AppHelper reads is unused).
package se;

public class v_2 {
    public static final int a = 0;
}
