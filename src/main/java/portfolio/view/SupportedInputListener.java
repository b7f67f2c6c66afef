/*
 * On each action event, reads the two stored radio buttons and sets one of three supported input
 * values on the transfer panel.
 */
package portfolio.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.portfolio.TransferInputColumn;

import trader.common.tag.TaggedRadioButton;

/**
 * Applies the input type chosen with the radio buttons to the transfer panel.
 */
class SupportedInputListener implements ActionListener {
	final TransferInputPanel owner;
	final TaggedRadioButton pctBox, amountBox;
    
	SupportedInputListener(TransferInputPanel panel, TaggedRadioButton pct, TaggedRadioButton amount) {
		owner = panel;
		pctBox = pct;
		amountBox = amount;
	}

    @Override
    public void actionPerformed(ActionEvent e) {
        // The percentage button is checked first, so it wins if both report selected. When neither
        // is selected, the input becomes relative amount, without checking any other button.
        if (pctBox.isSelected()) {
        	owner.setSupportedInput(TransferInputColumn.SupportedInput.PCT); 
        } else if (amountBox.isSelected()) {
        	owner.setSupportedInput(TransferInputColumn.SupportedInput.AMOUNT); 
        } else {
        	owner.setSupportedInput(TransferInputColumn.SupportedInput.AMOUNT_RELATIVE);
        }		
    }
}
