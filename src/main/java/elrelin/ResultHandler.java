package elrelin;

import java.awt.Window;

import jclient.ComboEcCallback;
import jclient.ComboSource;

/**
 * Takes the definitions found for a combo and the window that asked for them.
 */
public interface ResultHandler
{
	/** The window that dialogs about the result belong to. */
	Window getWindow();

	void handle(ComboSource source, SecDefList results, ComboEcCallback callback);
}
