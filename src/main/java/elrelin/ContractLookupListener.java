package elrelin;

import java.awt.Window;

import jclient.MarketDataContract;
import jclient.LookupOptions;
import jclient.LookupSource;

/**
 * Hears the outcome of a contract lookup: the definitions found, the contracts made from them, or
 * an error. A listener overrides the outcomes it uses.
 */
public interface ContractLookupListener
{
	/** The window a lookup dialog belongs to; none unless overridden. */
	default Window getOwnerWindow()
	{
		return null;
	}

	default void onLookupResult(LookupSource source, SecDefList results, LookupOptions options)
	{
	}

	default void onContracts(MarketDataContract[] contracts)
	{
	}

	default void onError(String error)
	{
	}
}
