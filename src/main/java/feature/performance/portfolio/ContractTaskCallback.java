/*
 * Passes a finished task on to the owning ContractTask's listener through notifyDone.
 */
package feature.performance.portfolio;

final class ContractTaskCallback implements TaskCallback
{
	final ContractTask owner;

	private ContractTaskCallback(ContractTask task)
	{
		owner = task;
	}

	@Override
	public void onTaskDone()
	{
		ContractTask.listener(owner).notifyDone();
	}

	ContractTaskCallback(ContractTask task, ContractTaskAccess access)
	{
		this(task);
	}
}
