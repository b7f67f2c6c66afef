package jalrotor.base;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import jclient.AppContext;

import belvalio.IContentProvider;

import trader.common.HelpPage;

/**
 * A panel of the account window: a toolbar above the tabs that show the panel's account table.
 * The table shows the session's selected account once it is set up with {@link #initTable}.
 */
public abstract class AccountPanel<T extends AccountTable> extends JPanel {
	private static final long serialVersionUID = 1L;

	protected final IContentProvider privateData;
	protected final T table;
	protected PanelTab tab;

	private final JPanel toolbarPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
	private final JPanel tabsPanel = new JPanel();

	protected AccountPanel(IContentProvider privateData, T table) {
		super(new BorderLayout());
		this.privateData = privateData;
		this.table = table;
		toolbarPanel.setOpaque(false);
		tabsPanel.setLayout(new BoxLayout(tabsPanel, BoxLayout.Y_AXIS));
		tabsPanel.setOpaque(false);
		add(toolbarPanel, BorderLayout.NORTH);
		add(tabsPanel, BorderLayout.CENTER);
	}

	public T getTable() {
		return table;
	}

	/** Shows the notice, or clears it, that the panel's state calls for. */
	public abstract void updateStatus();

	/** Loads the session's selected account into the table and fits its columns. */
	protected void initTable(T table) {
		table.getTableModel().reload(AppContext.getInstance().getSelectedAccount());
		table.fitColumns();
	}

	/** Adds the tab of the table: its status strip above its content. */
	protected void addTab(T table, PanelTab tab) {
		tabsPanel.add(tab.getStatus());
		tabsPanel.add(tab.getContent());
		updateStatus();
		revalidate();
	}

	/** A button that shows the help topic of the key. */
	protected Component createHelpButton(final String helpKey) {
		JButton button = new JButton("?");
		button.setToolTipText(helpKey);
		button.addActionListener(e -> new HelpPage(helpKey) { }.showHelp());
		return button;
	}

	protected void setToolbar(Component[] components) {
		toolbarPanel.removeAll();
		for (Component component : components) {
			toolbarPanel.add(component);
		}
		toolbarPanel.revalidate();
	}

	/** Stops the table's updates. */
	public void destroy() {
		table.release();
	}

	/** A tooltip is shown for the pointer resting on a cell, not while a button is held. */
	public static boolean isToolTipEvent(MouseEvent event) {
		return event != null && (event.getModifiersEx()
				& (InputEvent.BUTTON1_DOWN_MASK | InputEvent.BUTTON2_DOWN_MASK | InputEvent.BUTTON3_DOWN_MASK)) == 0;
	}
}
