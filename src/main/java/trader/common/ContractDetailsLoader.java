package trader.common;

public class ContractDetailsLoader {
}
