/*
 * Checks the percentage typed into a text field on every key release and on focus loss, and stores
 * it as the weight of the cell's WeightedSelectionModel. Values from 0 to 100 clear the field's
 * error state and are applied at once. Numbers outside that range mark the field invalid and show
 * a range message. Text that does not parse only marks the field invalid.
 */
package scanner.sidecar.vehicle;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import feature.pb.ui.sidecar.WeightedSelectionModel;

import jutils.ValidatingTextField;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;

import trader.common.tag.TimeTagLabels;

class PercentFieldListener extends FocusKeyAdapter {
	final ListSelectorModelItem cell;
	final ValidatingTextField textField;
	final CompanyFilterPanel owner;
	
	PercentFieldListener(CompanyFilterPanel owner, ListSelectorModelItem cell, ValidatingTextField textField) {
		super(null);
		this.owner = owner;
		this.cell = cell;
		this.textField = textField;
	}
	
	@Override
	public void focusLost(FocusEvent e) {
		validateAndApply();
	}
	
	@Override
	public void keyReleased(KeyEvent e) {
		validateAndApply();
	}
	
	private void validateAndApply() {
		// The cell's value must be a WeightedSelectionModel. The cast sits outside the try block,
		// so any other type fails here rather than marking the field.
		WeightedSelectionModel value = (WeightedSelectionModel) cell.getValue();
		
		try {
			// Empty or non-numeric text throws here. The field is then marked invalid and the
			// weight is left as it was.
			int percentage = Integer.parseInt(textField.getText());
			
			// Both bounds are inclusive: 0 and 100 are accepted, while -1 and 101 are rejected and
			// leave the weight unchanged.
			if (percentage < 0 || percentage > 100) {
				feature.algotrader.validation.ValidationDecorator.markInvalid(textField);
				feature.algotrader.validation.ValidationDecorator.showMessages(textField,
						Arrays.asList(new String[] { TimeTagLabels.VALUE_RANGE.format(new String[] { String.valueOf(0), String.valueOf(100) }) }), 
						true);
			} else {
				feature.algotrader.validation.ValidationDecorator.clearInvalid(textField);
				feature.algotrader.validation.ValidationDecorator.hideMessages(textField);
				value.setWeight(percentage);
			}
		} catch (Exception x) {
			feature.algotrader.validation.ValidationDecorator.markInvalid(textField);
		}
	}
}
