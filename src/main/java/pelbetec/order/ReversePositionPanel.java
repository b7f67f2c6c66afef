package pelbetec.order;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import pelbetec.ReversePositionAction;

import trader.common.PopupException;
import trader.common.tag.ActionTag;

/**
 * Edits the parameters of a reverse position hotkey: which positions, how much of each, and
 * whether the orders go out at once. One panel serves every action; init binds it to one.
 */
public class ReversePositionPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    public static final ReversePositionPanel instance = new ReversePositionPanel();

    private final JComboBox<PositionType> m_type = new JComboBox<PositionType>(PositionType.values());
    private final JSpinner m_percent = new JSpinner(new SpinnerNumberModel(100, 1, 100, 1));
    private final JCheckBox m_transmit = new JCheckBox(new ActionTag("TRANSMIT").getText());
    private ReversePositionAction m_action;

    private ReversePositionPanel() {
        super(new GridLayout(0, 2, 5, 5));
        add(new JLabel(new ActionTag("POSITIONS").getText()));
        add(m_type);
        add(new JLabel(new ActionTag("PERCENT").getText()));
        add(m_percent);
        add(m_transmit);
    }

    /**
     * Shows the parameters of the action.
     *
     * @param mode the number of the hotkey being edited
     */
    public void init(int mode, ReversePositionAction action) {
        m_action = action;
        m_type.setSelectedItem(action.getReversePositionType());
        m_percent.setValue(Integer.valueOf(action.getReversePercent()));
        m_transmit.setSelected(action.isTransmitInstantaneously());
    }

    /**
     * Gives the action the parameters of the panel.
     *
     * @return true if they were taken
     * @throws PopupException if the panel is not bound to an action
     */
    public boolean apply() throws PopupException {
        if (m_action == null) {
            throw new PopupException("No hotkey is being edited");
        }
        m_action.setReversePositionType((PositionType) m_type.getSelectedItem());
        m_action.setReversePercent(((Number) m_percent.getValue()).intValue());
        m_action.setTransmitInstantaneously(m_transmit.isSelected());
        return true;
    }
}
