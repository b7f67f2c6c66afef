package trader.common.quote;

public class QuotePanel {
}
