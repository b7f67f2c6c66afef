package solleza.update;

/**
 * What a subscription starts and stops.
 */
interface SubscriptionTarget
{
	void startSubscription();

	void stopSubscription();
}
