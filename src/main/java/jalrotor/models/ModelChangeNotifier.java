package jalrotor.models;

import jalrotor.def.AccountSpec;

/**
 * Tells the manager's listeners that a model changed; scheduled a little after a model query
 * answers, so that the server has stored the change by then.
 */
class ModelChangeNotifier implements Runnable
{
	final ModelManager manager;
	final AccountSpec spec;

	ModelChangeNotifier(ModelManager manager, AccountSpec spec)
	{
		this.manager = manager;
		this.spec = spec;
	}

	@Override
	public void run()
	{
		ModelManager.fireChangeOf(manager, spec);
	}
}
