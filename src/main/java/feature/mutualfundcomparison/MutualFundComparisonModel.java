package feature.mutualfundcomparison;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.BiConsumer;

/**
 * The messages of a fund comparison: an error, and the texts of its ETF and hybrid comparisons.
 * Each message goes to the listeners of its message bar.
 */
public class MutualFundComparisonModel {
	/** The kinds of message, one of each kind at a time. */
	public enum MessageType {
		Error, ETF, Hybrid
	}

	private final MessageBar messageBar = new MessageBar();

	public MessageBar getMessageBar() {
		return messageBar;
	}

	/** The latest message of each kind; setting one tells the listeners. */
	public static class MessageBar {
		private final Map<MessageType, String> messages = new EnumMap<MessageType, String>(MessageType.class);
		private final Set<BiConsumer<MessageType, String>> listeners = new CopyOnWriteArraySet<BiConsumer<MessageType, String>>();

		public void setMessage(MessageType type, String message) {
			String text = message == null ? "" : message;
			synchronized (messages) {
				messages.put(type, text);
			}
			for (BiConsumer<MessageType, String> listener : listeners) {
				listener.accept(type, text);
			}
		}

		/** The listener hears the messages set so far at once, then each new one. */
		public void addListener(BiConsumer<MessageType, String> listener) {
			listeners.add(listener);
			Map<MessageType, String> current;
			synchronized (messages) {
				current = new EnumMap<MessageType, String>(messages);
			}
			for (Map.Entry<MessageType, String> message : current.entrySet()) {
				listener.accept(message.getKey(), message.getValue());
			}
		}
	}
}
