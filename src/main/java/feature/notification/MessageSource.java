package feature.notification;

import jutils.thread.ValueHolder;

/**
 * Gives the text of a notification when it is about to be shown.
 */
public interface MessageSource {
	void fill(ValueHolder<String> _holder);
}
