package obtator.jutils;

/**
 * Handles text one line at a time.
 */
public interface LineHandler
{
	void handleLine(String line);
}
