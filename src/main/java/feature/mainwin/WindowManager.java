package feature.mainwin;

import java.awt.Frame;

import jclient.MainFrame;

/**
 * The frames of the main window, one for each page while a page is active, and the controller
 * that sends main-window operations to them.
 */
public class WindowManager {
	private final MainWinController controller = new MainWinController();
	private final FrameState frameState = new FrameState(this);

	public MainWinController getMainWinController() {
		return controller;
	}

	public FrameState getFrameState() {
		return frameState;
	}

	/**
	 * Runs the callback on each main-window frame that is open (displayable), in the order the
	 * frames were created.
	 */
	public void forEachFrame(MainWinCallback callback) {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof MainFrame && frame.isDisplayable()) {
				callback.apply((MainFrame) frame);
			}
		}
	}
}
