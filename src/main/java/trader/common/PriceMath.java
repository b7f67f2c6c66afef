package trader.common;

public class PriceMath {
}
