package jclient.login;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Lets the user describe a problem with the login; the description is handed to the report
 * handler, which shows it over the dialog's owner.
 */
public class ProblemReportDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    /** Takes a problem report. */
    public interface Handler {
        void show(Component parent, String content);
    }

    /** Shows the report so that the user can copy it to customer service. */
    private static final Handler HANDLER = (parent, content) ->
            JOptionPane.showMessageDialog(parent, new JScrollPane(new JTextArea(content, 10, 40)), "Problem Report", JOptionPane.INFORMATION_MESSAGE);

    private final JTextArea m_text = new JTextArea(10, 40);

    public ProblemReportDialog(Window owner) {
        super(owner, "Report a Problem", ModalityType.APPLICATION_MODAL);
        JButton send = new JButton("Send");
        send.addActionListener(e -> {
            setVisible(false);
            SwingUtilities.invokeLater(new ReportDialogTask(this));
            dispose();
        });
        getContentPane().add(new JScrollPane(m_text), BorderLayout.CENTER);
        getContentPane().add(send, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    static Handler getHandler() {
        return HANDLER;
    }

    static String getContent(ProblemReportDialog dialog) {
        return dialog.m_text.getText();
    }
}
