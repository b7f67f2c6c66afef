/*
 * Wraps a callback so that each value is posted to a TaskQueue as an ExecutorCallbackTask and
 * delivered when that queue runs it.
 */
package jalrotor.models;

import jutils.thread.TaskQueue;

final class ExecutorCallback implements Callback
{
	final TaskQueue executor;
	final Callback callback;

	ExecutorCallback(TaskQueue executor, Callback callback)
	{
		this.executor = executor;
		this.callback = callback;
	}
	
	@Override
	public void execute(Object value) {
		executor.post(new ExecutorCallbackTask(this, value));
	}
}
