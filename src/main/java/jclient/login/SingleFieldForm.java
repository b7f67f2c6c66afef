package jclient.login;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import trader.common.tag.ActionTag;

/**
 * A form of the login window with one field: Enter in the field, a click on its label or its
 * refresh button submit what was typed.
 */
public class SingleFieldForm extends JPanel {
    private static final long serialVersionUID = 1L;

    /** Takes what the user submitted. */
    public interface Submitter {
        void submit(String text);
    }

    private final JTextField m_field = new JTextField(20);
    private final Submitter m_submitter;

    public SingleFieldForm(String label, ActionTag refreshTag, Submitter submitter) {
        super(new BorderLayout());
        m_submitter = submitter;
        JLabel title = new JLabel(label);
        title.addMouseListener(new MouseClickListener(this));
        m_field.addKeyListener(new EnterKeyListener(this));
        JButton refresh = new RefreshActionItem(this, refreshTag).createButton();
        add(title, BorderLayout.WEST);
        add(m_field, BorderLayout.CENTER);
        add(refresh, BorderLayout.EAST);
    }

    /** Submits the text of the form's field. */
    static void submit(SingleFieldForm form) {
        form.m_submitter.submit(form.m_field.getText().trim());
    }
}
