/*
 * Connects a selection menu to the derivative search. A result response is handed to a
 * DerivativesSearchTask posted on the session executor, and a selected item is shown as a message
 * in the instrument's context.
 */
package feature.derivatives;

import jclient.selectmenu.SelectionListener;

import jutils.Response;

class SelectionHandler implements SelectionListener {
	final ContractCache context;
	final InstrumentKey key;
	final DerivativeDispatcher feature;

	SelectionHandler(DerivativeDispatcher feature, InstrumentKey key) {
		this.feature = feature;
		this.key = key;
		this.context = DerivativeDispatcher.getContext(this.feature, this.key);
	}

	@Override
	public void onResult(Response evt) {
		DerivativeDispatcher.getSession().getExecutor().post(new DerivativesSearchTask(this, evt));
	}

	@Override
	public void onItemSelected(Object sender, String selectedItem) {
		context.showMessage(selectedItem);
	}
}
