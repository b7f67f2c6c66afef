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
    public TemplateDialog(SidecarFrame frame, SidecarScannerTemplate template) {
        super(frame, template.getName());
        JPanel values = new JPanel(new GridLayout(0, 2, 10, 2));
        values.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        if (template.getSecType() != null) {
            values.add(new JLabel(TimeTagLabels.INSTRUMENT.text()));
            values.add(new JLabel(template.getSecType()));
        }
        for (String key : template.getFilter().getKeys()) {
            values.add(new JLabel(key));
            values.add(new JLabel(template.getFilter().getValue(key)));
        }
        JButton close = new JButton(TimeTagLabels.CLOSE.text());
        close.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.add(close, BorderLayout.EAST);
        getContentPane().add(values, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }
}
