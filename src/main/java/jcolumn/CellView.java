package jcolumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import qmor.tickdot.TickDotCounter;
import qmor.tickdot.TickDotLocation;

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

	/** True when the view shows a tick dot, or has one to show. */
	boolean hasTickDotState();

	void setBorder(Border border);

	void setForeground(Color color);

	void setBackground(Color color);

	int getComponentCount();

	void doLayout();

	/** The panel that holds the view's pieces. */
	JPanel panel();

	void setBounds(Rectangle bounds);

	Component[] getComponents();

	void addMouseListener(MouseListener listener);

	/** Keeps the colour, place and counter of the tick dot, for the next {@link #renderTickDot()}. */
	void setTickDotState(Color color, TickDotLocation location, TickDotCounter counter);

	/** Shows or hides the tick dot as its state says. */
	void renderTickDot();

	/** The colour of the tick dot; null for none. */
	Color getTickDotColor();
}
