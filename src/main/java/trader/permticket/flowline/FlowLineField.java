package trader.permticket.flowline;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * A value field of an order line, aligned to the right; it may select its text when it gains the
 * focus, so that typing replaces the value.
 */
public class FlowLineField extends JTextField {
	private static final long serialVersionUID = 1L;

	private boolean m_selectOnFocus;

	public FlowLineField(int columns) {
		super(columns);
		setHorizontalAlignment(RIGHT);
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				if (m_selectOnFocus) {
					selectAll();
				}
			}
		});
	}

	public void setSelectOnFocus(boolean selectOnFocus) {
		m_selectOnFocus = selectOnFocus;
	}

	/** The number entered, or NaN when the field is empty or holds no number. */
	public double getValue() {
		String text = getText().trim().replace(",", "");
		if (text.isEmpty()) {
			return Double.NaN;
		}
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}
}
