package feature.messages;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jutils.MessageViews;
import jutils.OptionPaneIcons;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * The modal dialog that shows a message: its icon and text, "Do not show this message again"
 * when asked for, and an accept button, with a decline button for a question. The content is
 * built when the dialog is first shown, so subclasses may build their own.
 */
public class MessageDialog extends JDialog implements MessageView {
    private static final long serialVersionUID = 1L;

    private final MessageType m_type;
    private final String m_message;
    private final boolean m_extended;
    private JCheckBox m_dontShow;
    private boolean m_built;
    private int m_result = JOptionPane.CLOSED_OPTION;

    /**
     * @param extended true to offer "Do not show this message again"
     */
    public MessageDialog(Window owner, MessageType type, String message, boolean extended) {
        super(owner, ModalityType.APPLICATION_MODAL);
        m_type = type;
        m_message = message;
        m_extended = extended;
        setTitle(TimeTagLabels.MESSAGE_TAG.getText());
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public MessageDialog(Window owner, DialogMessage message, String title) {
        this(owner, message, message.text(), false);
        setTitle(title);
    }

    protected String getMessage() {
        return m_message;
    }

    protected ActionTag getAcceptTag() {
        return TimeTagLabels.CONFIRM_OK;
    }

    protected ActionTag getDeclineTag() {
        return TimeTagLabels.CONFIRM_CANCEL;
    }

    private int getStyle() {
        return m_type != null ? m_type.getStyle() : JOptionPane.PLAIN_MESSAGE;
    }

    protected JComponent buildContent() {
        JPanel panel = new JPanel(new BorderLayout(0, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        panel.add(MessageViews.createMessageView(getMessage(),
            OptionPaneIcons.iconFor(new JOptionPane(null, getStyle())), MessageViews.defaultStyle()), BorderLayout.CENTER);
        if (m_extended && m_type != null) {
            m_dontShow = new JCheckBox(TimeTagLabels.DO_NOT_SHOW_AGAIN.getText());
            panel.add(m_dontShow, BorderLayout.SOUTH);
        }
        return panel;
    }

    protected JPanel buildButtonPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton accept = new JButton(getAcceptTag().getText());
        accept.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onOk();
            }
        });
        panel.add(accept);
        if (getStyle() == JOptionPane.QUESTION_MESSAGE || getStyle() == JOptionPane.WARNING_MESSAGE) {
            JButton decline = new JButton(getDeclineTag().getText());
            decline.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    onCancel();
                }
            });
            panel.add(decline);
        }
        getRootPane().setDefaultButton(accept);
        return panel;
    }

    /**
     * The user accepted; a ticked "Do not show this message again" turns the kind off.
     */
    protected void onOk() {
        m_result = JOptionPane.OK_OPTION;
        if (m_dontShow != null && m_dontShow.isSelected()) {
            m_type.setEnabled(false);
        }
        dispose();
    }

    protected void onCancel() {
        m_result = JOptionPane.NO_OPTION;
        dispose();
    }

    private void ensureBuilt() {
        if (!m_built) {
            m_built = true;
            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(buildContent(), BorderLayout.CENTER);
            getContentPane().add(buildButtonPanel(), BorderLayout.SOUTH);
            pack();
            setLocationRelativeTo(getOwner());
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            ensureBuilt();
        }
        super.setVisible(visible);
    }

    /**
     * Shows the dialog and waits until it is closed.
     */
    @Override
    public int showView() {
        m_result = JOptionPane.CLOSED_OPTION;
        MessagesManager.instance.add(this);
        try {
            setVisible(true);
        } finally {
            MessagesManager.instance.remove(this);
        }
        return m_result;
    }
}
