package elrelin;

import java.awt.Window;

import jclient.OrderSession;
import jclient.PageKey;

/**
 * The window a contract selection dialog works for: the dialog belongs to it and hands it the
 * legs that the user chose.
 */
public interface DialogHost
{
	Window getWindow();

	void addLegs(PageKey key, SecDefList legs, OrderSession session);
}
