package obtator.jutils;

/**
 * Told when the local date changes while the client runs.
 */
public interface OvernightListener
{
	void onOvernight(TimeFormat newTime);
}
