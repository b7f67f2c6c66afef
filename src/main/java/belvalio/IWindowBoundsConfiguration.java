package belvalio;

import java.awt.Rectangle;

/**
 * The stored bounds of a window, which window layouts arrange and align.
 */
public interface IWindowBoundsConfiguration
{
	Rectangle getBounds();

	void setBounds(Rectangle bounds);
}
