/*
 * Holds the MessageSource that supplies a notification's text together with a completion Runnable,
 * which may be null, under named getters.
 */
package feature.notification;

import jutils.data.Pair;

@SuppressWarnings("synthetic-access")
public class CallbackRunnablePair extends Pair<MessageSource, Runnable> {

	public MessageSource getCallback() {
		return getFirst();
	}

	public Runnable getCompletion() {
		return getSecond();
	}

	public CallbackRunnablePair(MessageSource _source, Runnable _completion) {
		super(_source, _completion);
	}
}
