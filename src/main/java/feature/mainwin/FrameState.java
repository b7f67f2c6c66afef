package feature.mainwin;

import java.awt.Frame;

import jclient.MainFrame;

/**
 * The shown state of the main window's frames while a page is active: marking them hidden or
 * shown hides or shows every frame, marking them restored brings iconified frames back.
 */
public class FrameState {
	private final WindowManager manager;

	FrameState(WindowManager manager) {
		this.manager = manager;
	}

	public void markHidden() {
		manager.forEachFrame(new MainWinCallback() {
			@Override
			public void apply(MainFrame panel) {
				panel.setVisible(false);
			}
		});
	}

	public void markShown() {
		manager.forEachFrame(new MainWinCallback() {
			@Override
			public void apply(MainFrame panel) {
				panel.setVisible(true);
			}
		});
	}

	public void markRestored() {
		manager.forEachFrame(new MainWinCallback() {
			@Override
			public void apply(MainFrame panel) {
				panel.setExtendedState(panel.getExtendedState() & ~Frame.ICONIFIED);
			}
		});
	}
}
