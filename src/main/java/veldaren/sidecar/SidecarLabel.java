/*
 * A transparent white label for one SubscriptionSettings that shows its name and passes on its
 * subscription set. It also carries a color, an action listener and an enabled flag for other code
 * to read. Any text set on it goes through ErrorLog.localize first, and its creation time drives
 * isExpired.
 */
package veldaren.sidecar;

import feature.font.FontType;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import jutils.ErrorLog;

import scanner.sidecar.SidecarItem;

public class SidecarLabel extends JLabel implements SidecarItem {
	
	private final SubscriptionSettings subscriptions;
	/**
	 * Kept apart from the component's own enabled state, so changing it neither disables nor
	 * repaints the label.
	 */
	private boolean enabled = true;
	
	private ActionListener listener = null;
	private long startTime = System.currentTimeMillis();

	public boolean isLabelEnabled() {
		return enabled;
	}

	public String getSubscriptionName() {
		return subscriptions.getName();
	}

	public ActionListener getListener() {
		return listener;
	}

	public Color getColor() {
		return color;
	}

	public Set<String> getSubscriptions() {
		// Null until subscriptions have been stored, since SubscriptionSettings returns null while
		// it has no store.
		return subscriptions.getSubscriptions();
	}

	private Color color;

	public void setLabelEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public void setColor(Color color) {
		this.color = color;
	}

	public void setListener(ActionListener listener) {
		this.listener = listener;
	}

	public SidecarLabel(FontType fontType, SubscriptionSettings subscriptions) {
		super();
		this.subscriptions = subscriptions;
		setText(subscriptions.getName());
		setOpaque(false);
		setFont(fontType.font());
		setFont(fontType.font());
		setBorder(BorderFactory.createEmptyBorder(2, 10, 2, 20));
		setForeground(Color.WHITE);
	}

	/**
	 * @param time Period since creation, in milliseconds
	 * @return True while the period has not yet passed since the time of creation.
	 */
	public boolean isExpired(long time) {
		// Strict comparison: for a label created at t and asked with 5000, calls before t+5000
		// give true and calls from t+5000 on give false.
		return (startTime + time > System.currentTimeMillis());
	}

	@Override
	public void setText(String text) {
		text = ErrorLog.localize(text);
		super.setText(text);
	}
}
