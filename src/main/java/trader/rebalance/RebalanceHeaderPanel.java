package trader.rebalance;

import java.awt.FlowLayout;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The head of the rebalance window: the target share, in percent, that the set-target action gives
 * the selected positions.
 */
public class RebalanceHeaderPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JFormattedTextField m_targetField = new JFormattedTextField(NumberFormat.getNumberInstance());

	public RebalanceHeaderPanel() {
		super(new FlowLayout(FlowLayout.LEFT));
		m_targetField.setColumns(6);
		m_targetField.setValue(Double.valueOf(0));
		add(new JLabel("Target %"));
		add(m_targetField);
	}

	/** Takes the text being typed as the target; a text that is no number gives the last target back. */
	public void commitEdit() {
		try {
			m_targetField.commitEdit();
		} catch (ParseException e) {
			m_targetField.setValue(m_targetField.getValue());
		}
	}

	/** The target share, in percent. */
	public double getTargetPercent() {
		Object value = m_targetField.getValue();
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}
