package solleza.update;

import solleza.data.DataBar;

import jalrotor.models.Callback;

/**
 * Hands each observed bar to its FiveSecBarUpdater.
 */
class BarCallback implements Callback<DataBar>
{
	final FiveSecBarUpdater owner;

	BarCallback(FiveSecBarUpdater owner)
	{
		this.owner = owner;
	}

	@Override
	public void execute(DataBar bar)
	{
		FiveSecBarUpdater.handleBar(owner, FiveSecBarUpdater.getTarget(owner), bar);
	}
}
