package solleza.delayed;

/**
 * Shows the user that data is delayed.
 */
public interface DelayedNotifier
{
	void show(String message);
}
