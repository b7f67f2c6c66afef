/*
 * Sets the delete dialog's value to the operation's delay times 100, divided in integer arithmetic
 * by its progress total.
 */
package jalrotor.models;

class ProgressTask implements Runnable
{
	final DeleteOperation progress;

	ProgressTask(DeleteOperation progr)
	{
		super();
		progress = progr;
	}

	@Override
	public void run()
	{
		final int stepSize = DeleteOperation.getDelay(progress);

		DeleteOperation.getDialog(progress).setValue(stepSize * 100 / DeleteOperation.getProgress(progress));
	}
}
