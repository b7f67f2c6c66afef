package trader.common;

public class ContractResolver {
}
