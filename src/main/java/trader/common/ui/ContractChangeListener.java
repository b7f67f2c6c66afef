package trader.common.ui;

public class ContractChangeListener {
}
