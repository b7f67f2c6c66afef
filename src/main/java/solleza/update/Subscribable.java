package solleza.update;

/**
 * Something that listens to market data while it is subscribed.
 */
public interface Subscribable
{
	void subscribe();

	void unsubscribe();
}
