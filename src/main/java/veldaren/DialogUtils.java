package veldaren;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import feature.messages.MessageType;

/**
 * Message boxes, and small modeless windows that show a text until they are closed.
 */
public class DialogUtils
{
    private final JDialog m_dialog;
    private boolean m_closed;

    private DialogUtils(Window owner, String text, boolean busy)
    {
        m_dialog = new JDialog(owner);
        m_dialog.setUndecorated(true);
        m_dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                BorderFactory.createEmptyBorder(12, 16, 12, 16)));
        content.add(new JLabel(text), BorderLayout.CENTER);
        if (busy)
        {
            JProgressBar bar = new JProgressBar();
            bar.setIndeterminate(true);
            content.add(bar, BorderLayout.SOUTH);
        }
        m_dialog.setContentPane(content);
        m_dialog.pack();
        m_dialog.setLocationRelativeTo(owner);
    }

    /**
     * Shows a modeless window with the text over the owner, until {@link #close()} is called.
     *
     * @param busy whether the window also shows a running progress bar
     */
    public static DialogUtils show(Window owner, String text, boolean busy)
    {
        final DialogUtils result = new DialogUtils(owner, text, busy);
        result.m_dialog.setVisible(true);
        return result;
    }

    /**
     * Shows a modeless window with the text over the owner while it works, until
     * {@link #close()} is called.
     */
    public static DialogUtils showBusy(Window owner, String text, boolean busy)
    {
        return show(owner, text, busy);
    }

    public boolean isClosed()
    {
        return m_closed;
    }

    public void close()
    {
        m_closed = true;
        m_dialog.dispose();
    }

    public static void showMessage(Window owner, String text)
    {
        showBox(owner, text, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarning(Window owner, String text)
    {
        showBox(owner, text, JOptionPane.WARNING_MESSAGE);
    }

    public static void showError(Window owner, String text)
    {
        showBox(owner, text, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Shows the error over the owner; with later it is shown after the current Swing event.
     */
    public static void showError(final Window owner, final String text, boolean later)
    {
        if (later)
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    showError(owner, text);
                }
            });
        }
        else
        {
            showError(owner, text);
        }
    }

    /**
     * Shows the message of the given kind over the owner; the kind decides its buttons and tells
     * its callback.
     */
    public static void showMessage(final Window owner, final MessageType kind)
    {
        runOnEdt(new Runnable()
        {
            @Override
            public void run()
            {
                kind.confirm(owner);
            }
        });
    }

    /**
     * Shows the message of the given kind over the owner.
     *
     * @param onlyIfEnabled whether a kind that the user turned off stays silent
     */
    public static void showNotice(Window owner, MessageType kind, boolean onlyIfEnabled)
    {
        if (onlyIfEnabled && !kind.isEnabled())
            return;
        showMessage(owner, kind);
    }

    private static void showBox(final Window owner, final String text, final int type)
    {
        runOnEdt(new Runnable()
        {
            @Override
            public void run()
            {
                JOptionPane.showMessageDialog(owner, text,
                        UIManager.getString("OptionPane.messageDialogTitle"), type);
            }
        });
    }

    private static void runOnEdt(Runnable task)
    {
        if (SwingUtilities.isEventDispatchThread())
            task.run();
        else
            SwingUtilities.invokeLater(task);
    }
}
