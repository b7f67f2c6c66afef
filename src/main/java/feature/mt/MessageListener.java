package feature.mt;

import feature.mt.shared.NewsMessage;

/** Receives news middle tier messages.
 */
public interface MessageListener
{
    /**
     * Called on the dispatcher for queued and error delivery, or directly on the subscribing
     * thread.
     */
    public void onMessage(NewsMessage message);
}
