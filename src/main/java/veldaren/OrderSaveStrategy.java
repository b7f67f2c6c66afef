package veldaren;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * The line of an input dialog that tells why the entered text cannot be saved. The dialog's OK
 * button is enabled only while there is nothing to tell.
 */
public class OrderSaveStrategy extends JLabel
{
    private final InputDialog m_dialog;
    private final String m_errorCaption;

    public OrderSaveStrategy(InputDialog dialog, String errorCaption)
    {
        super(" ");
        m_dialog = dialog;
        m_errorCaption = errorCaption;
        Color c = UIManager.getColor("Label.errorForeground");
        setForeground(c != null ? c : Color.RED);
    }

    /**
     * Shows the result of a validation: null means that the text is valid.
     */
    public void showResult(String error)
    {
        boolean valid = error == null;
        setText(valid ? " " : (m_errorCaption == null || m_errorCaption.isEmpty() ? error : m_errorCaption + ": " + error));
        m_dialog.setOkEnabled(valid);
    }

    /**
     * Holds the OK button off while the text waits to be validated.
     */
    public void setPending()
    {
        m_dialog.setOkEnabled(false);
    }
}
