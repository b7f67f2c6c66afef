package obtator.jutils;

/**
 * Told when the day's time keeping starts again, e.g. after the date changed.
 */
public interface TimeFormatListener
{
	void onReset(TimeFormat newTime);
}
