package jalrotor.models;

import jclient.AppContext;

/**
 * Runs after a model was deleted: tells the session that the models changed.
 */
class ModelCleanupTask implements Runnable
{
	final ModelManager manager;
	final AppContext session;

	ModelCleanupTask(ModelManager manager, AppContext session)
	{
		this.manager = manager;
		this.session = session;
	}

	@Override
	public void run()
	{
		session.modelsChanged();
	}
}
