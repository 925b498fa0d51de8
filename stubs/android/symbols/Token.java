package symbols;

// Stand-in for kotlinx.coroutines' internal Symbol: a named marker object.
public final class Token {
    public final String symbol;

    public Token(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
