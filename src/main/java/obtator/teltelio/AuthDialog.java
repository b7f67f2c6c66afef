package obtator.teltelio;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import obtator.i18n.LanguageBundles;

/**
 * Tells the user that the login needs to be authenticated again, with links to change the
 * password and to contact support. The task given runs once the dialog closed.
 */
public class AuthDialog extends JDialog {
    private final Window m_owner;
    private final Runnable m_onClosed;
    private boolean m_closed;

    private AuthDialog(Window owner, Runnable onClosed) {
        super(owner, LanguageBundles.getString("Authentication"), ModalityType.APPLICATION_MODAL);
        m_owner = owner;
        m_onClosed = onClosed;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new DialogCloseListener(this));
        JEditorPane text = new JEditorPane("text/html", "<html>" + LanguageBundles.getString("Authentication_required")
                + "<br><a href=\"#change_pass\">" + LanguageBundles.getString("Change_password") + "</a>"
                + " &nbsp; <a href=\"#contact_cs\">" + LanguageBundles.getString("Contact_support") + "</a></html>");
        text.setEditable(false);
        text.setOpaque(false);
        text.addHyperlinkListener(new HyperlinkHandler(this));
        JButton ok = new JButton(LanguageBundles.getString("OK"));
        ok.addActionListener(e -> dispose());
        JPanel buttons = new JPanel();
        buttons.add(ok);
        JPanel content = new JPanel(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(text, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        getRootPane().setDefaultButton(ok);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Shows the dialog over the window; onClosed runs when it closed.
     */
    public static void authenticate(Window owner, Runnable onClosed) {
        new AuthDialog(owner, onClosed).setVisible(true);
    }

    static void handleClosed(AuthDialog dialog) {
        if (!dialog.m_closed) {
            dialog.m_closed = true;
            dialog.m_onClosed.run();
        }
    }

    static Window getOwnerWindow(AuthDialog dialog) {
        return dialog.m_owner;
    }
}
