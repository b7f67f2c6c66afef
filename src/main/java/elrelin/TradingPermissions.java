package elrelin;

/**
 * Whether the user may buy and may sell a contract.
 */
public interface TradingPermissions
{
	boolean allowsBuy();

	boolean allowsSell();
}
