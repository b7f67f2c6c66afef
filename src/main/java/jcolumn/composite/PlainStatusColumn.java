package jcolumn.composite;

import jclient.Quote;

import jfix.FixOrderState;

/**
 * The status of an order as text without the cell's decoration: the status text that the order's
 * columns give, else the name of the order's state in words (a rejected order's with the
 * server's reason).
 */
public final class PlainStatusColumn {

	private PlainStatusColumn() {
	}

	/**
	 * @param html whether the text goes into HTML: its special characters are then escaped
	 * @param statusText the status as the order's columns render it; the state's name when empty
	 * @param bold with html, the text is shown bold
	 * @param italic with html, the text is shown in italics
	 */
	public static String format(Quote order, boolean html, String statusText, boolean bold, boolean italic) {
		String text = statusText != null && !statusText.trim().isEmpty() ? statusText.trim() : stateText(order);
		if (!html) {
			return text;
		}
		text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		if (bold) {
			text = "<b>" + text + "</b>";
		}
		if (italic) {
			text = "<i>" + text + "</i>";
		}
		return text;
	}

	private static String stateText(Quote order) {
		Enum<?> state = order == null ? null : order.getFixState() == FixOrderState.REJECTED ? FixOrderState.REJECTED : order.getStatus();
		if (state == null) {
			return "";
		}
		String words = state.name().replace('_', ' ').toLowerCase();
		String text = Character.toUpperCase(words.charAt(0)) + words.substring(1);
		return state == FixOrderState.REJECTED && order.getRejectReason() != null ? text + ": " + order.getRejectReason() : text;
	}
}
