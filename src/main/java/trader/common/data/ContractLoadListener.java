package trader.common.data;

/**
 * Is told when a contract has loaded, or why it could not.
 */
public interface ContractLoadListener extends LoadListener
{
}
