package obtator.jconnection;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.IconProvider;

/**
 * Asks whether a login goes on while another session of the same user is logged in: the user
 * continues, or terminates the login.
 */
public class LoginDialog extends JDialog implements ConnectionDialog {
    public LoginDialog(Window owner, CompetitionType type, LoginListener listener, ConnectionContext context,
            LoginController controller) {
        super(owner, type.titleTag().getText(), ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new LoginWindowListener(context, controller));
        JPanel content = new JPanel(new BorderLayout(10, 10));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        if (type.icon() instanceof IconProvider) {
            content.add(new JLabel(((IconProvider) type.icon()).icon()), BorderLayout.WEST);
        }
        content.add(new JLabel(type.msgTag().getText()), BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        buttons.add(new DialogButton(this, type.continueLoginCaptionTag(), true) {
            @Override
            void onUserAction() {
            }
        });
        buttons.add(new TerminateLoginButton(this, type.cancelCaptionTag(), false, listener));
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        pack();
        setLocationRelativeTo(owner);
    }
}
