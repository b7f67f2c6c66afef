package trader.common;

public class ApplicationConstants {
}
