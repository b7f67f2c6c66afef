package pelbetec.privatehk;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import elrelin.ColumnIdEnum;

/**
 * The filter row of a derivatives panel: a column, one of the values that the derivatives have in
 * it, and a button that lists the values of the column for the picked expiry.
 */
class PartitionPanel extends JPanel
{
    final DerivativesPanel derivativesPanel;
    final JComboBox<Object> columnCombo = new JComboBox<Object>(ColumnIdEnum.values());
    final JComboBox<Object> valueCombo = new JComboBox<Object>();

    PartitionPanel(DerivativesPanel derivativesPanel) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.derivativesPanel = derivativesPanel;
        columnCombo.setSelectedItem(ColumnIdEnum.REGULAR_EXPIRY);
        columnCombo.addActionListener(e -> SwingUtilities.invokeLater(new ComboRefreshTask(this)));
        add(new JLabel("Column"));
        add(columnCombo);
        add(new JLabel("Value"));
        add(valueCombo);
        add(new JButton(new FilterComboAction(derivativesPanel, "Values", columnCombo, valueCombo)));
        add(new JButton(new PartitionRequestAction(this, "Request")));
    }
}
