package trader.common.quote;

public class QuoteTableBase {
}
