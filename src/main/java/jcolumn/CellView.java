package jcolumn;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A cell component made of pieces of text with icons.
 */
public interface CellView {

	boolean hasCustomFields();

	void clear();

	String getText();

	void setText(String text);

	JLabel addText(String text);

	JLabel addText(String text, Icon icon);

	JLabel addText(String text, Icon icon, String toolTip);

	JLabel addText(String text, Icon icon, String toolTip, boolean left);
}
