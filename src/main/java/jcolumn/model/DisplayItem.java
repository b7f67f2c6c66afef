package jcolumn.model;

/**
 * An entry of a suggestion list: a key, the text shown for it, and whether it can be picked.
 */
public class DisplayItem {
	private final Object key;
	private final String text;
	private final boolean enabled;

	public DisplayItem(Object key, String text, boolean enabled) {
		this.key = key;
		this.text = text;
		this.enabled = enabled;
	}

	public Object getKey() {
		return key;
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String toString() {
		return text;
	}
}
