/*
 * Re-attaches a SidecarPlacer's listeners when its tab holds exactly two entries and both have
 * windows, then asks the placer to place the pair. The parent window is taken from the first
 * entry's window. Each listener is removed before it is added, so a repeated run does not register
 * it twice. A DesktopToolWindow parent also gets its desktop listener rebound, and with a content
 * panel, the component listener on that panel and on the header component.
 */
package veldaren.sidecar;

import feature.desktop.DesktopToolWindow;

import java.awt.Window;
import java.util.List;

/**
 * Re-registers the placement listeners of a pair of sidecar windows and their parent window,
 * then places the pair.
 */
class WindowListenerRebinder implements Runnable {

	final SidecarPlacer owner;
	
	WindowListenerRebinder(SidecarPlacer owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		
		List<SidecarEntry> entries = SidecarPlacer.tabOf(owner).getEntries();
		
		// Any other count, zero or one included, skips everything, placing too.
		if (entries.size() != 2)
			return;
		
		SidecarWindow w0 = entries.get(0).getWindow();
		SidecarWindow w1 = entries.get(1).getWindow();

		if (w0 == null)
			return;
		
		if (w1 == null)
			return;
		
		// Only w0's parent is rebound; w1's parent is never looked at.
		Window w = w0.getParentWindow();
		
		if (w instanceof DesktopToolWindow) {
			((DesktopToolWindow) w).removeDesktopListener(SidecarPlacer.desktopListenerOf(owner));
			((DesktopToolWindow) w).addDesktopListener(SidecarPlacer.desktopListenerOf(owner));
		}
		
		// Both sidecars share one tab component listener, removed first so that adding it back
		// leaves no duplicate.
		w0.removeComponentListener(SidecarPlacer.tabComponentListenerOf(owner));
		w1.removeComponentListener(SidecarPlacer.tabComponentListenerOf(owner));
		
		w.removeComponentListener(SidecarPlacer.componentListenerOf(owner));
		w.removeWindowStateListener(SidecarPlacer.windowStateListenerOf(owner));
		
		w0.addComponentListener(SidecarPlacer.tabComponentListenerOf(owner));
		w1.addComponentListener(SidecarPlacer.tabComponentListenerOf(owner));
		
		w.addComponentListener(SidecarPlacer.componentListenerOf(owner));
		w.addWindowStateListener(SidecarPlacer.windowStateListenerOf(owner));
		
		// A parent that is not a desktop tool window needs no further listeners and is placed at
		// once.
		if (w instanceof DesktopToolWindow == false) {
			SidecarPlacer.placePairOf(owner);
			return;
		}
		
		DesktopToolWindow parent = (DesktopToolWindow) w;

		if (parent.hasContentPanel()) {
		
			// Uses the same component listener as the parent window, so changes to the content
			// panel and header also reach the placer.
			parent.getContentPanel().removeComponentListener(SidecarPlacer.componentListenerOf(owner));
			parent.getHeader().getComponent().removeComponentListener(SidecarPlacer.componentListenerOf(owner));
			
			parent.getContentPanel().addComponentListener(SidecarPlacer.componentListenerOf(owner));
			parent.getHeader().getComponent().addComponentListener(SidecarPlacer.componentListenerOf(owner));
    	
		}
				
		SidecarPlacer.placePairOf(owner);
	}
}
