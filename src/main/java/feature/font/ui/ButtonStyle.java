/*
 * Holds a button's text color and two flags, set through chained setters that each return the same
 * instance. The font-size button reads them to choose a click or hover trigger, its foreground
 * color and when it paints as active.
 */
package feature.font.ui;

import java.awt.Color;

public class ButtonStyle {
	
	private Color color = Color.WHITE;
	private boolean highlighted = false;
	private boolean enabled = false;

	public boolean isHighlighted() {
		return highlighted;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	// Active when neither highlighted nor enabled.
	public boolean isActive(){
		// The shared flag is read once so both checks see one value; when it is set, the result is
		// simply the highlighted flag.
		final boolean flipped = FontSizeAdjustmentButton.flipped;
		boolean active = highlighted;
		if (!flipped) {
			if (active) {
				return false;
			}
			active = enabled;
		}
		if (flipped) {
			return active;
		}
		return !active;
	}
	
	public ButtonStyle setColor(final Color color) {
		this.color = color;
		return this;
	}
	
	public ButtonStyle setHighlighted(final boolean highlighted) {
		this.highlighted = highlighted;
		return this;
	}
	
	public ButtonStyle setEnabled(final boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	static Color getColor(final ButtonStyle style) {
		return style.color;
	}
}
