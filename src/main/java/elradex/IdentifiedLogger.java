/*
 * MessageSink that hands each message to a MessageRouter tagged with this logger's own numeric id;
 * label and order are only stored for callers to read.
 */
package elradex;

import java.util.concurrent.atomic.AtomicInteger;

import jclient.MessageRouter;
import jclient.MessageSink;

public class IdentifiedLogger implements MessageSink {

	/**
	 * Shared by all instances, so each logger gets a distinct id starting at 1, even when loggers
	 * are created on several threads.
	 */
	private static final AtomicInteger nextId = new AtomicInteger(1);

	private final String label;
	public String getLabel() {
		return label;
	}

	private final MessageRouter writer;
	private final int order;

	public int getOrder() {
		return order;
	}

	private final String id;

	public String getId() {
		return id;
	}

	IdentifiedLogger(String label, MessageRouter writer, int order) {
		this.label = label;
		this.writer = writer;
		this.order = order;
		id = String.valueOf(nextId.getAndIncrement());
	}

	@Override
	public void write(String msg) {
		// The router receives the numeric id, not the label.
		writer.route(id, msg);
	}
}
