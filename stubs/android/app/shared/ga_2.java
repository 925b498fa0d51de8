// Stand-in for a minified SDK holder (unidentified) whose static supplier AppHelper.a() reads.
package app.shared;

import java.util.function.Supplier;

public class ga_2 {
    public static final Supplier r = ja_2::new;
}
