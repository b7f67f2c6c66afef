package belvalio;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * A page that gives the panels it holds a background of its own.
 */
public interface IExtraContentProvider
{
	/** The background for the panels; the look and feel's panel background unless overridden. */
	default Color getExtraContent()
	{
		return UIManager.getColor("Panel.background");
	}
}
