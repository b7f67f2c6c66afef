package elrelin;

/**
 * Tells the user of a problem, such as a contract that could not be resolved.
 */
public interface MessageReporter
{
	void report(String message);
}
