package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.TimeTagLabels;

/**
 * Shows a template that can't be edited, such as a predefined one: its instrument type and the
 * values of its filter.
 */
public class TemplateDialog extends JDialog {
    private final TemplateView m_view;

    public TemplateDialog(SidecarFrame frame, SidecarScannerTemplate template) {
        super(frame, template.getName());
        m_view = new TemplateView(template);
        JButton close = new JButton(TimeTagLabels.CLOSE.text());
        close.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.add(close, BorderLayout.EAST);
        getContentPane().add(m_view, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** The values that the dialog shows. */
    public TemplateView getView() {
        return m_view;
    }

    /**
     * The instrument type and the filter values of a template.
     */
    public static final class TemplateView extends JPanel {
        private final SidecarScannerTemplate m_template;

        TemplateView(SidecarScannerTemplate template) {
            super(new GridLayout(0, 2, 10, 2));
            m_template = template;
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            reload();
        }

        /** Reads the template's values again. */
        public void reload() {
            removeAll();
            if (m_template.getSecType() != null) {
                add(new JLabel(TimeTagLabels.INSTRUMENT.text()));
                add(new JLabel(m_template.getSecType()));
            }
            for (String key : m_template.getFilter().getKeys()) {
                add(new JLabel(key));
                add(new JLabel(m_template.getFilter().getValue(key)));
            }
            revalidate();
            repaint();
        }
    }
}
