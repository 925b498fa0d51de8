// Stand-in for kotlinx-coroutines' internal Symbol: a named marker object compared by identity.
package kotlinx.coroutines.internal;

public class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }
}
