package feature.volatilitylab.ui;

import java.awt.Color;

import javax.swing.JCheckBox;

/**
 * A check box whose text is drawn in the color of the series it stands for.
 */
public class ColoredCheckBox extends JCheckBox
{
	private static final long serialVersionUID = 1L;

	public ColoredCheckBox(String text, Color color)
	{
		super(text);
		setForeground(color);
		setOpaque(false);
	}
}
