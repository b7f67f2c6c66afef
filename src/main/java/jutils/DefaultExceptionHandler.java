package jutils;

/**
 * Logs what a thread throws and does not catch.
 */
class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		ErrorLog.error("Uncaught exception in thread " + t.getName(), e);
	}
}
