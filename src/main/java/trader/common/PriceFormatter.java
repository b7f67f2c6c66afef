package trader.common;

public class PriceFormatter {
}
