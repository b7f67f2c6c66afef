package feature.configure.panels.generic;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * A small dialog that shows that work is going on: a message, a progress bar that runs until a
 * progress is set, and a cancel button when a cancel action is given.
 */
public class ProgressDialog extends JDialog {
    private final JLabel message = new JLabel(" ");
    private final JProgressBar progressBar = new JProgressBar(0, 100);

    public ProgressDialog(Window owner, boolean modal) {
        this(owner, modal, null);
    }

    public ProgressDialog(Window owner, Action cancel) {
        this(owner, false, cancel);
    }

    public ProgressDialog(Window owner, boolean modal, Action cancel) {
        super(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        progressBar.setIndeterminate(true);
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        content.add(message, BorderLayout.NORTH);
        content.add(progressBar, BorderLayout.CENTER);
        if (cancel != null) {
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            buttons.add(new JButton(cancel));
            content.add(buttons, BorderLayout.SOUTH);
        }
        setContentPane(content);
    }

    /**
     * Shows the dialog next to its owner. A modal dialog is shown later on the event thread, so
     * the caller goes on with its work.
     */
    public void open() {
        pack();
        setLocationRelativeTo(getOwner());
        if (isModal()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    setVisible(true);
                }
            });
        } else {
            setVisible(true);
        }
    }

    public void close() {
        setVisible(false);
        dispose();
    }

    public void setMessage(String text) {
        message.setText(text);
        refresh();
    }

    /**
     * Shows the progress in percent; the bar stops running.
     */
    public void setProgress(int percent) {
        progressBar.setIndeterminate(false);
        progressBar.setValue(percent);
    }

    public void setValue(int percent) {
        setProgress(percent);
    }

    public void refresh() {
        if (isVisible()) {
            pack();
        }
        repaint();
    }
}
