// Stand-in for kotlinx-coroutines' internal Symbol: a named marker object compared by identity.
package g2;

public class a_2 {
    public final String symbol;

    public a_2(String symbol) {
        this.symbol = symbol;
    }
}
