package trader.order.entry;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jfix.OCAType;

/**
 * Chooses how the orders of a one-cancels-all group react when one of them fills.
 */
public class OcaPanel extends JPanel {
	private final JComboBox<OCAType> m_type = new JComboBox<>(OCAType.values());

	public OcaPanel() {
		super(new FlowLayout(FlowLayout.LEFT, 4, 0));
		add(new JLabel("OCA"));
		add(m_type);
		m_type.setSelectedItem(OCAType.NONE);
	}

	public OCAType getOcaType() {
		return (OCAType) m_type.getSelectedItem();
	}

	public void setOcaType(OCAType type) {
		m_type.setSelectedItem(type == null ? OCAType.NONE : type);
	}
}
