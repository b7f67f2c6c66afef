package trader.common;

public class ContractText {
}
