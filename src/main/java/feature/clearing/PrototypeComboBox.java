package feature.clearing;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo box as wide as its longest item: the longest item is its prototype display value, so
 * the box does not measure every item each time it is laid out.
 */
public class PrototypeComboBox extends JComboBox<Object> {

	@SuppressWarnings("unchecked")
	public PrototypeComboBox(ComboBoxModel<?> model, boolean editable) {
		super((ComboBoxModel<Object>) model);
		setEditable(editable);
		Object longest = null;
		for (int i = 0; i < model.getSize(); i++) {
			Object item = model.getElementAt(i);
			if (item != null && (longest == null || item.toString().length() > longest.toString().length())) {
				longest = item;
			}
		}
		setPrototypeDisplayValue(longest);
	}
}
