package trader.common;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.TitledBorder;

/**
 * A border that shows a tag's text in the given colour.
 */
public class TagBorder extends TitledBorder {
	public TagBorder(String text, Color color) {
		super(text);
		setTitleColor(color);
	}

	public void setFont(Font font) {
		setTitleFont(font);
	}

	/** The colour of the tag's text. */
	public void setColor(Color color) {
		setTitleColor(color);
	}
}
