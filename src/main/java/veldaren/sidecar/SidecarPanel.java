/*
 * Paints normally unless the window ancestor is a TransparentSidecarWindow whose effective display
 * mode makes the window transparent. In that case it renders into an opaque offscreen image the
 * size of the panel and copies that image onto the real graphics. The effective mode is the
 * window's default mode when no override is set, otherwise its display mode.
 */
package veldaren.sidecar;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Transparency;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel that paints through an offscreen buffer when it is shown in a
 * transparent sidecar window.
 */
public class SidecarPanel extends JPanel {

	/**
	 * Reused across paints and rebuilt only when the panel size changes; being opaque, it covers
	 * the window's transparency over this panel's area.
	 */
	private BufferedImage buffer;
	private Window ownerWindow;

	public SidecarPanel() {
		super();
	}
	
	public SidecarPanel(LayoutManager layoutManager) {
		super(layoutManager);
	}

	@Override
	public void paint(Graphics g) {
		SidecarWindow window = getSidecarWindow();

		if (window == null) {
			super.paint(g);
			return;
		}

		if (!(window instanceof TransparentSidecarWindow)) {
			super.paint(g);
			return;				
		}

		SidecarDisplayMode mode = (window.getModeOverride() == null) 
					? SidecarDisplayMode.getDefaultMode(window)
					: window.getDisplayMode();

		if (mode == null) {
			super.paint(g);
			return;
		}

		if (!mode.makesWindowTransparent()) {
			super.paint(g);
			return;
		}

		int bufferWidth = getWidth();

		int bufferHeight = getHeight();

		// Resizing from 200x100 to 220x100 builds a new image on the next paint; an unchanged size
		// keeps the old one.
		if (buffer == null || buffer.getWidth() != bufferWidth || buffer.getHeight() != bufferHeight) {
			buffer = getGraphicsConfiguration().createCompatibleImage(getWidth(), getHeight(), Transparency.OPAQUE);
		}

		final Graphics2D realGraphics = (Graphics2D) g;

		// Paint the panel into the offscreen image.
		Graphics2D c = buffer.createGraphics();
		// Carries the real graphics' hints, colour, font, background and paint over, so the
		// offscreen paint matches an ordinary one.
		c.setRenderingHints(realGraphics.getRenderingHints());
		c.setColor(realGraphics.getColor());
		c.setFont(realGraphics.getFont());
		c.setBackground(realGraphics.getBackground());
		c.setPaint(realGraphics.getPaint());
		super.paint(c);

		// The draw over the panel.
		g.drawImage(buffer, 0, 0, null);
		// Only the image's graphics is released; the image itself stays for the next paint.
		c.dispose();
	}

	protected SidecarWindow getSidecarWindow() {

		// Cached after the first non-null lookup, so a later move to another window is not seen; a
		// null result is looked up again on the next call.
		if (ownerWindow == null)
			ownerWindow = SwingUtilities.getWindowAncestor(this);

		if (!(ownerWindow instanceof SidecarWindow))
			return null;

		return (SidecarWindow) ownerWindow;
	}
}
