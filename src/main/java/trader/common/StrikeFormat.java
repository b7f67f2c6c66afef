package trader.common;

public class StrikeFormat {
}
