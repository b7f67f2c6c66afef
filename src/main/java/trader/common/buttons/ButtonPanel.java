package trader.common.buttons;

public class ButtonPanel {
}
