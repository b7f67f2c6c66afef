package pelbetec;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.TimeTagLabels;

/**
 * Asks for the key combination of a new hotkey of an action; OK binds it in the hotkey manager.
 */
class HotkeyDialog extends JDialog {
	private final HotkeyMgr mgr;
	private final HotkeyAction action;
	private final HotkeyField field = new HotkeyField();

	HotkeyDialog(Window owner, HotkeyMgr mgr, HotkeyAction action) {
		super(owner, action.getDisplayName(), ModalityType.APPLICATION_MODAL);
		this.mgr = mgr;
		this.action = action;
		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(new JLabel(action.getDisplayName()), BorderLayout.NORTH);
		content.add(field, BorderLayout.CENTER);
		JButton ok = new JButton(new OkActionListener(this, TimeTagLabels.OK));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		buttons.add(ok);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Binds the key to the action, when a key was pressed, and closes.
	 */
	void onOK() {
		if (field.hasKey()) {
			mgr.addHotkey(new Hotkey(field.getKeyCode(), field.getModifiers(), action));
		}
		dispose();
	}
}
