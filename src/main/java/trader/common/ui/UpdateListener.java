package trader.common.ui;

public class UpdateListener {
}
