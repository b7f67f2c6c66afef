package obtator.jutils;

/**
 * Takes the errors that the log reports, e.g. to send them with a problem report.
 */
public interface IDiagnostics
{
	void report(Throwable error, boolean logStack);
}
