package jalrotor.balance;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import jclient.AppContext;

import ji18n.Language;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import trader.common.tag.TimeTagLabels;

/**
 * The window of the account's balances. The session's desktop holds it under the Balances key
 * while it is open, so the menu item brings it to the front instead of opening another.
 */
public class BalanceWindow extends JFrame implements IContentProvider {
	private static final long serialVersionUID = 1L;

	private final BalancePanel panel;
	private AbstractContent content;

	private BalanceWindow() {
		super(Language.get("Balances"));
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		panel = new BalancePanel(this);
		setContentPane(panel);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				AppContext.getInstance().getDesktop().unregister(TimeTagLabels.BALANCES.getKey());
				panel.destroy();
			}
		});
		pack();
	}

	@Override
	public AbstractContent getOrMakeContent() {
		if (content == null)
			content = new AbstractContent();
		return content;
	}

	/** Brings the open balances window to the front, or opens one next to the main window. */
	public static void open() {
		AppContext session = AppContext.getInstance();
		Window window = session.getDesktop().getEntry(TimeTagLabels.BALANCES.getKey());
		if (window == null) {
			window = new BalanceWindow();
			session.getDesktop().register(TimeTagLabels.BALANCES.getKey(), window);
			window.setLocationRelativeTo(AppContext.getMainWindow());
		}
		window.setVisible(true);
		window.toFront();
	}
}
