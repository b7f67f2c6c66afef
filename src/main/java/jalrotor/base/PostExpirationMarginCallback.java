package jalrotor.base;

import jalrotor.AccountBalance;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ji18n.Language;

import jfix.BalanceList;

import jutils.ErrorLog;
import jutils.ResultCallback;

/**
 * Shows the post-expiration margin details that the server sent for the table's account.
 */
class PostExpirationMarginCallback implements ResultCallback<BalanceList> {
    private final AccountTable table;

    PostExpirationMarginCallback(AccountTable table) {
        this.table = table;
    }

    @Override
    public void onResult(BalanceList balances) {
        final StringBuilder text = new StringBuilder();
        for (AccountBalance balance : balances) {
            text.append(balance.getCurrency()).append(": ")
                .append(String.format("%,.2f", balance.getAmount())).append('\n');
        }
        SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(table, text.toString(),
                Language.get("Post_Expiration_Margin_Details"), JOptionPane.INFORMATION_MESSAGE));
    }

    @Override
    public void onError(Throwable error) {
        ErrorLog.logError(error);
    }
}
