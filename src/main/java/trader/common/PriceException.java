/*
 * Popup exception that also keeps the price text the user entered, normalized by setPrice. Empty
 * text, and numbers that the validity check rejects, are stored as the empty marker; text that
 * does not parse is logged and kept as entered.
 */
package trader.common;

import java.awt.Component;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;

/** Popup exception that also carries the entered price */
public class PriceException extends PopupException {
	public static final String EMPTY_PRICE = "";
	private String price;

	public String getPrice() {
		return price;
	}

	public PriceException(String price, ActionTag textId, Component comp) {
		this(price, textId.getText(), comp);
	}

	public PriceException(String price, String message, Component data) {
		super(message, data);
		setPrice(price);
	}

	public PriceException(String price, PopupException pe) {
		// Copies message and data from another popup exception. The cast throws ClassCastException
		// when that data is a non-Component object, such as a FocusTarget; null passes.
		super(pe.getMessageText(), (Component) pe.getData());
		setPrice(price);
	}

	public void setPrice(String price) {
		try {
			if (ErrorLog.isEmpty(price))
				price =  EMPTY_PRICE;
			else {
				// Text such as "1,5" makes Double.valueOf throw NumberFormatException, which lands
				// in the catch and leaves price unchanged.
				double temp = Double.valueOf(price);
				if (! ErrorLog.isValid(temp))
					price = EMPTY_PRICE;
			}
				
		} catch (NumberFormatException nfe) {
			// keep the text as entered
			ErrorLog.log("Invalid price entered: " + price);
		}
		this.price = price;
	}
	}
