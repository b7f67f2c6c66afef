package jutils.thread;

import java.util.concurrent.Executor;

/**
 * Runs commands on the calling thread.
 */
final class DirectExecutor implements Executor {
	
	@Override
	public void execute(Runnable command) {
		// Runs synchronously, so any exception from the command reaches the caller of execute.
		command.run();
	}
}
