package jclient;

/**
 * Names an order for titles: by its description, which for a spread is the strategy it makes.
 */
public class QuoteFormatter {
    static final QuoteFormatter DESCRIPTION = new QuoteFormatter();

    public String format(Quote quote) {
        return quote == null ? "" : quote.getDescription();
    }
}
