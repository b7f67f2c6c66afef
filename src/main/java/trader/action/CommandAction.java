package trader.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * Sends a named command to a client object; the event passed on carries the command.
 */
public class CommandAction extends BaseAction {
	private final Object m_client;

	/**
	 * @param client gets the command when it is an ActionListener, may be null
	 * @param accelerator the key that runs the command, may be null
	 * @param selected the initial selected state, for commands shown as toggles
	 */
	public CommandAction(Object client, String name, Icon icon, String command, String toolTip,
			KeyStroke accelerator, boolean selected) {
		super(name, icon);
		m_client = client;
		putValue(ACTION_COMMAND_KEY, command);
		putValue(SHORT_DESCRIPTION, toolTip);
		putValue(ACCELERATOR_KEY, accelerator);
		putValue(SELECTED_KEY, selected);
	}

	public String getActionCommand() {
		return (String) getValue(ACTION_COMMAND_KEY);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		if (m_client instanceof ActionListener) {
			((ActionListener) m_client).actionPerformed(new ActionEvent(event.getSource(), event.getID(),
					getActionCommand(), event.getWhen(), event.getModifiers()));
		}
	}
}
