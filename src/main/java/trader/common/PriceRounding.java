package trader.common;

public class PriceRounding {
}
