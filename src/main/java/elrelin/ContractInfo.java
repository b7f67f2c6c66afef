package elrelin;

/**
 * A contract as an order sees it: where it trades, in which currency, on which side the order is
 * and what the user may do with the contract.
 */
public interface ContractInfo
{
	String getCurrency();

	boolean isOnExchange(String exchange);

	/** The user's trading permissions for the contract, or null when none are known. */
	TradingPermissions getPermissions();

	boolean isBuy();

	boolean isRestricted();
}
