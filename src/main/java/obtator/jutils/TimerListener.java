package obtator.jutils;

/**
 * Told when a timer that it waits on goes off.
 */
public interface TimerListener
{
	void onTimer(TimerEvent event);
}
