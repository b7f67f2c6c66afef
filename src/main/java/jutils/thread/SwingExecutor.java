/*
 * Passes each command to ErrorLog.invokeLater and does not run it on the caller.
 */
package jutils.thread;

import java.util.concurrent.Executor;

import jutils.ErrorLog;

/**
 * @see ThreadExecutors#swingExecutor()
 * 
 */
final class SwingExecutor implements Executor {
	
	@Override
	public void execute(Runnable command) {
		ErrorLog.invokeLater(command);
	}
}
