// Stand-in for a minified single-method SDK interface (unidentified) that AppHelper implements.
package y7;

public interface t5_2 {
    Object apply(Object obj);
}
