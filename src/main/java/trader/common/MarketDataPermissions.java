package trader.common;

public class MarketDataPermissions {
}
