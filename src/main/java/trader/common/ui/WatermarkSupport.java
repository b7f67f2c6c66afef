package trader.common.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.function.Consumer;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import belvalio.AbstractContent;

import jclient.JWatermark;

import scanner.sidecar.SidecarScannerContent;

/**
 * Puts a watermark with the name of a content over the panels that show it.
 */
public final class WatermarkSupport {
	/** The colour of a watermark's text unless the caller picks another. */
	public static final Color DEFAULT_STYLE = Color.GRAY;

	private WatermarkSupport() {
	}

	/**
	 * Makes the watermark over the panels, in their root pane, at once or as soon as they are
	 * placed in a window, and hands it to onCreated. It is shown at first when shown is true and
	 * the content is empty.
	 */
	public static void install(final AbstractContent content, final Container panels, final SidecarScannerContent watermarkSource,
			final Consumer<JWatermark> onCreated, final Color style, final boolean shown) {
		if (create(content, panels, watermarkSource, onCreated, style, shown)) {
			return;
		}
		panels.addHierarchyListener(new HierarchyListener() {
			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				if ((e.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) != 0
						&& create(content, panels, watermarkSource, onCreated, style, shown)) {
					panels.removeHierarchyListener(this);
				}
			}
		});
	}

	private static boolean create(AbstractContent content, Container panels, SidecarScannerContent watermarkSource,
			Consumer<JWatermark> onCreated, Color style, boolean shown) {
		JRootPane root = SwingUtilities.getRootPane(panels);
		if (root == null) {
			return false;
		}
		JWatermark watermark = new JWatermark(watermarkSource == null ? null : watermarkSource.getName(), panels, root, style);
		watermark.refresh(shown && content.isEmpty());
		onCreated.accept(watermark);
		return true;
	}
}
