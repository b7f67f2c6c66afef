package pelbetec;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * The hotkeys of a hotkey manager; a double click on one asks for another key for its action.
 */
class HotkeyListPanel extends JPanel {
	private final HotkeyMgr mgr;
	private final JList<Hotkey> list = new JList<Hotkey>();

	HotkeyListPanel(HotkeyMgr mgr) {
		super(new BorderLayout());
		this.mgr = mgr;
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addMouseListener(new DoubleClickListener(this));
		add(new JScrollPane(list), BorderLayout.CENTER);
		refresh();
	}

	private void refresh() {
		list.setListData(mgr.getHotkeys().toArray(new Hotkey[0]));
	}

	/**
	 * Asks for a new key of the selected hotkey's action and shows the result.
	 */
	void onCreate() {
		Hotkey selected = list.getSelectedValue();
		if (selected == null) {
			return;
		}
		new HotkeyDialog(SwingUtilities.getWindowAncestor(this), mgr, selected.getAction()).setVisible(true);
		refresh();
	}
}
