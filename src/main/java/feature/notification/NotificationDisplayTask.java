/*
 * Displays one queued notification. It fills a reused holder from the pair's MessageSource, wraps
 * the text in a MessageNotification and starts its animation on the NotificationQueue, then starts
 * the queue timer and runs the completion.
 */
package feature.notification;

import jutils.thread.AsyncTask;
import jutils.thread.ValueHolder;

class NotificationDisplayTask extends AsyncTask<CallbackRunnablePair> {

	private final ValueHolder<String> messageHolder;
	final NotificationQueue manager;

	NotificationDisplayTask(NotificationQueue m) {
		messageHolder = new ValueHolder<String>();
		this.manager = m;
	}

	@Override
	public void execute(CallbackRunnablePair _t) {
		_t.getCallback().fill(messageHolder);
		MessageNotification panel = new MessageNotification(this, messageHolder.get());
		NotificationQueue.start(manager, new NotificationAnimation(manager, panel, _t.getCompletion()));
		// Without a timer, neither the timer start nor the completion happens.
		if (NotificationQueue.getTimer(manager) == null) {
			return;
		}
		NotificationQueue.getTimer(manager).start();
		if (_t.getCompletion() != null) {
			_t.getCompletion().run();
		}
	}
}
