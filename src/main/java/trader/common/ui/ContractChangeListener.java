package trader.common.ui;

/**
 * Is told when the contract of a view changes.
 */
public interface ContractChangeListener
{
}
