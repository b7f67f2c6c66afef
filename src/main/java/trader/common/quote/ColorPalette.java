package trader.common.quote;

public class ColorPalette {
}
