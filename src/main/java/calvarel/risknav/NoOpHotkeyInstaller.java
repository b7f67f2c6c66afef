/*
 * Hotkey installer that installs nothing; HotkeyInstaller.NULL holds one, so frames get no
 * hotkeys.
 */
package calvarel.risknav;

import javax.swing.JRootPane;

final class NoOpHotkeyInstaller implements FrameDefinition.HotkeyInstaller {
	@Override
	public void installHotkeys(JRootPane rootPane) {
	}
}
