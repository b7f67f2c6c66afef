package trader.common;

public class ExpiryFormat {
}
