package trader.common.buttons;

public class ButtonBar {
}
