package trader.common.buttons;

public class Contract2 {
}
