package feature.mainwin;

import jclient.MainFrame;
import jclient.MainWindow;

/**
 * An operation run on each frame or window of the main window. An implementation overrides the
 * method of the walk that it is handed to: WindowManager.forEachFrame calls apply, a walk over
 * the main windows calls onMainWindow.
 */
public interface MainWinCallback {
	default void apply(MainFrame panel) {
	}

	default void onMainWindow(MainWindow mainWin) {
	}
}
