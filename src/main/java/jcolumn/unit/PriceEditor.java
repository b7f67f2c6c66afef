package jcolumn.unit;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import jcolumn.model.UnitItem;

import trader.common.document.PriceFormat;

import veldaren.ItemCombo;

/**
 * Editor of a price with its unit: a text field for the number and a combo box for the unit.
 */
public class PriceEditor extends JPanel {
	private static final long serialVersionUID = 1L;

	final PriceUnitCell cell;
	private final JTextField textField = new JTextField();
	private final ItemCombo<UnitItem> combo = new ItemCombo<UnitItem>();
	private final PriceFormat format;

	PriceEditor(PriceUnitCell cell, Border border, PriceFormat format) {
		super(new BorderLayout());
		this.cell = cell;
		this.format = format;
		if (border != null) {
			setBorder(border);
		}
		textField.setBorder(null);
		textField.addFocusListener(new FocusCaretListener(this, cell));
		add(textField, BorderLayout.CENTER);
		add(combo, BorderLayout.EAST);
	}

	static JTextField textFieldOf(PriceEditor editor) {
		return editor.textField;
	}

	static ItemCombo<UnitItem> comboOf(PriceEditor editor) {
		return editor.combo;
	}

	public PriceFormat getFormat() {
		return format;
	}

	/** The entered price text. */
	public Object getValue() {
		return textField.getText();
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		if (textField != null) {
			textField.setFont(font);
		}
	}
}
