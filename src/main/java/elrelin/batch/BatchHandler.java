package elrelin.batch;

import jclient.Contract2;

/**
 * Receives the contracts that a batch request found, in the order asked. Callers deliver them
 * under one of four names; a handler overrides one.
 */
public interface BatchHandler
{
	default void onContracts(Contract2[] contracts)
	{
		handle(contracts);
	}

	default void handle(Contract2[] contracts)
	{
		onResponse(contracts);
	}

	default void onResponse(Contract2[] contracts)
	{
		onBatch(contracts);
	}

	default void onBatch(Contract2[] contracts)
	{
		onContracts(contracts);
	}
}
