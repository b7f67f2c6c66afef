package tordenex.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import tordenex.SizeRoundPolicy;

/**
 * The dialog of the size rounding policy: whether sizes are rounded, and to which lot size.
 */
public class SizeRoundDialog extends JDialog {
    private final JCheckBox m_enabled = new JCheckBox("Round sizes to lots");
    private final JSpinner m_lotSize = new JSpinner(
            new SpinnerNumberModel(SizeRoundPolicy.DEFAULT_LOT_SIZE, 1, Integer.MAX_VALUE, 1));
    private final PolicyModel m_policyModel = new PolicyModel();

    public SizeRoundDialog(Window owner, SizeRoundPolicy policy) {
        super(owner, "Size Rounding");
        JPanel lot = new JPanel(new FlowLayout(FlowLayout.LEFT));
        lot.add(new JLabel("Lot size"));
        lot.add(m_lotSize);
        JPanel content = new JPanel(new BorderLayout());
        content.add(m_enabled, BorderLayout.NORTH);
        content.add(lot, BorderLayout.CENTER);
        setContentPane(content);
        m_policyModel.setPolicy(policy);
        pack();
    }

    /** The model that the fields show. */
    public PolicyModel getPolicyModel() {
        return m_policyModel;
    }

    /** Shows the dialog on top of the others, and gives it the focus when asked. */
    public void bringToFront(boolean show, boolean focus) {
        if (show) {
            setVisible(true);
        }
        toFront();
        if (focus) {
            requestFocus();
        }
    }

    /** Holds the policy that the dialog shows and edits. */
    public class PolicyModel {
        private SizeRoundPolicy m_policy = SizeRoundPolicy.create();

        /** Shows the policy in the fields. */
        public void setPolicy(SizeRoundPolicy policy) {
            m_policy = policy;
            m_enabled.setSelected(policy.isEnabled());
            m_lotSize.setValue(Integer.valueOf(policy.getLotSize()));
        }

        /** The policy with the values of the fields. */
        public SizeRoundPolicy getPolicy() {
            m_policy.setEnabled(m_enabled.isSelected());
            m_policy.setLotSize(((Number) m_lotSize.getValue()).intValue());
            return m_policy;
        }
    }
}
