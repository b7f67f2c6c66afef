package trader.common;

public class ContractFormatter {
}
