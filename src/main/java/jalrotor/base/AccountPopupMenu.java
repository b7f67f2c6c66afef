package jalrotor.base;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ji18n.Language;

/**
 * The context menu of an account table: the ticker of the table and the post-expiration margin
 * details of the account.
 */
class AccountPopupMenu extends JPopupMenu {
	private static final long serialVersionUID = 1L;

	AccountPopupMenu(final AccountTable table) {
		add(AccountTable.getTickerAction(table));
		JMenuItem details = new JMenuItem(Language.get("Post_Expiration_Margin_Details"));
		details.addActionListener(e -> table.onShowDetails());
		add(details);
	}
}
