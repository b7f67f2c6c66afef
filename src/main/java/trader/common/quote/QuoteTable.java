package trader.common.quote;

public class QuoteTable {
}
