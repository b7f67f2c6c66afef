package jclient.login;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A KeyListener that submits the form when Enter is typed.
 */
class EnterKeyListener extends KeyAdapter
{
	/**
	 * Enter arrives in keyTyped as '\n', so only Enter submits; every other typed character is
	 * ignored.
	 */
	@Override
	public void keyTyped( KeyEvent ke)
	{
		if ( ke.getKeyChar() == '\n') {
			SingleFieldForm.submit( form);
		}
	}
	final SingleFieldForm form;
	EnterKeyListener( SingleFieldForm form_)	{ form = form_;	}
}
