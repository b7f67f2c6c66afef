/*
 * Background thread that reads and discards a child process's error output until end of stream,
 * then closes it.
 */
package obtator.jclient.login;

import java.io.IOException;
import java.io.InputStream;

import obtator.jutils.Logging;
import obtator.jutils.TimedThread;

final class ProcessErrorDrainer extends TimedThread {
	ProcessErrorDrainer(String name, Process process) {
		super(name);
		this.process = process;
	}

	@Override
	public void run() {
		try {
			InputStream errorStream = process.getErrorStream();
			// Draining keeps the process from blocking on a full error pipe.
			while (errorStream.read() != -1)
				;
			errorStream.close();
		} catch (IOException e) {
			Logging.logError(e);
		}
	}

	final Process process;
}
