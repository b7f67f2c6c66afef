package veldaren;

import javax.swing.JOptionPane;

import ji18n.Language;
import jclient.ShortSaleSlot;

/**
 * Asks the user to confirm an order that sells short.
 */
public final class ShortSaleChecker
{
    private ShortSaleChecker()
    {
    }

    /**
     * Returns true when the user confirms the short sale; the callback then runs.
     */
    public static boolean check(ShortSaleSlot slot, Runnable onConfirmed)
    {
        int answer = JOptionPane.showConfirmDialog(null, Language.get("Short_Sale_Confirm"), Language.get("Short_Sale"),
            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        if (answer != JOptionPane.YES_OPTION)
            return false;
        onConfirmed.run();
        return true;
    }
}
