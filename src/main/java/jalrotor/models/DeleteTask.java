package jalrotor.models;

import java.util.Set;

import jalrotor.def.AccountSpec;

/**
 * Deletes the models one after the other; the progress counts each answer, and the callback
 * gets true once every deletion succeeded.
 */
class DeleteTask implements Runnable
{
	final ModelManager manager;
	final Set<AccountSpec> models;
	final Callback<Boolean> callback;
	final DeleteOperation progress;

	DeleteTask(ModelManager manager, Set<AccountSpec> models, Callback<Boolean> callback, DeleteOperation progress)
	{
		this.manager = manager;
		this.models = models;
		this.callback = callback;
		this.progress = progress;
	}

	@Override
	public void run()
	{
		final int[] left = { models.size() };
		final boolean[] ok = { true };
		for (AccountSpec model : models)
		{
			manager.deleteModel(model, new Callback<Boolean>()
			{
				@Override
				public void execute(Boolean success)
				{
					boolean done;
					synchronized (left)
					{
						ok[0] &= Boolean.TRUE.equals(success);
						done = --left[0] == 0;
					}
					if (progress != null)
						progress.setProgress(left[0]);
					if (done)
						callback.execute(ok[0]);
				}
			});
		}
	}
}
