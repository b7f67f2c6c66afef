/*
 * Runs a shutdown task and logs an interruption or any other failure under the task's localized
 * name.
 */
package jclient.login;

import ji18n.Language;

import jutils.ErrorLog;

class ShutdownTaskRunner implements Runnable
{
	@Override
	public void run()
	{
		try
		{
			try
			{
				task.execute();
			}
			catch ( InterruptedException ex)	{ String name = Language.get( task.getName());
												ErrorLog.info( "ShutdownTask[" + name + "] interrupted");	}
			catch ( Throwable  ex)				{ String name = Language.get( task.getName());
												ErrorLog.info( "ShutdownTask[" + name + "] system error:" + ex.getMessage());	}
		}
		finally
		{
			// done is set and waiters are woken under the task's monitor in finally, so anyone
			// waiting on the task is released even when it fails.
			synchronized ( task)
			{
				task.done = true;
				task.notifyAll();
			}
		}
	}

	ShutdownTaskRunner( ShutdownTask task_)	{ task = task_;	}
	final ShutdownTask task;
}
