package obtator.jutils;

/**
 * Lays the message dialog out again after its messages changed.
 */
final class RefreshTask implements Runnable
{
	private final MessageDialog dialog;

	RefreshTask(MessageDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void run()
	{
		if (dialog.isDisplayable())
		{
			dialog.pack();
			dialog.repaint();
		}
	}
}
