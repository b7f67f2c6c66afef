package trader.common;

public class Formats {
}
