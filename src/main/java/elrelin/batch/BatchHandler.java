package elrelin.batch;

import jclient.MarketDataContract;

/**
 * Receives the contracts that a batch request found, in the order asked. Callers deliver them
 * under one of four names; a handler overrides one.
 */
public interface BatchHandler
{
	default void onContracts(MarketDataContract[] contracts)
	{
		handle(contracts);
	}

	default void handle(MarketDataContract[] contracts)
	{
		onResponse(contracts);
	}

	default void onResponse(MarketDataContract[] contracts)
	{
		onBatch(contracts);
	}

	default void onBatch(MarketDataContract[] contracts)
	{
		onContracts(contracts);
	}
}
