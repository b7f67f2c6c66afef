package trader.option.gui;

import jclient.ClientContext;

/**
 * The context of a row of the option chain table, which the table draws as an option row.
 */
public class OptionRowContext extends ClientContext {

	public OptionRowContext(Object owner) {
		super(owner);
	}
}
