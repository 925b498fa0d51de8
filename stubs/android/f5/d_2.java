// Stand-in for LocaleChanger's UnsupportedLocaleException (checked).
package f5;

public class d_2 extends Exception {
    public d_2(String message) {
        super(message);
    }
}
