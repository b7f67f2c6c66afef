package feature.performance.portfolio;

import jclient.Contract;

/**
 * The work on one contract of a portfolio performance calculation. The callback that it hands to
 * the worker tells its listener when the work is done.
 */
final class ContractTask
{
	/**
	 * Hears that the work on a contract is done.
	 */
	interface Listener
	{
		void notifyDone();
	}

	private final Contract contract;
	private final Listener listener;
	private final TaskCallback callback;

	ContractTask(Contract contract, Listener listener)
	{
		this.contract = contract;
		this.listener = listener;
		this.callback = new ContractTaskCallback(this, null);
	}

	Contract getContract()
	{
		return contract;
	}

	TaskCallback getCallback()
	{
		return callback;
	}

	static Listener listener(ContractTask task)
	{
		return task.listener;
	}
}
