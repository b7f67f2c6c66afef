package pelbetec;

import java.awt.Component;

import javax.swing.JPanel;

import jclient.AppContext;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;

import trader.action.OrderLocator;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;
import trader.order.UpdatePricesParameters;
import trader.order.UpdatePricesParameters.WhichOrders;

/** This action allows you to set hotkeys to reprice orders in a variety
 *  of ways.
 */
public class UpdatePricesAction extends OrderHotkeyAction implements DontObfuscate {

	/**
	 * Created on first access by getParams, so it can be null right after bean construction.
	 */
	private UpdatePricesActionParams m_updateLimitPricesParameters;
	/**
	 * Not persisted with the action. Rebuilt from the stored parameters for each createPanel call.
	 */
	private transient UpdatePricesPanel panel;

	private UpdatePricesActionParams getParams() {
		if (m_updateLimitPricesParameters == null) {
			m_updateLimitPricesParameters = new UpdatePricesActionParams();
		}
		return m_updateLimitPricesParameters;
	}

	private UpdatePricesPanel getPanel() {
		// Built when none is kept; createPanel drops the kept one first.
		if (panel == null) {
			UpdatePricesParameters params = getParams().toParameters();
			panel = new UpdatePricesPanel(params);
		}
		return panel;
	}

	/** {@inheritDoc}
	 * @return UPDATE_PRICES tag name */
	@Override
	public String getTagName() {
		return TimeTagLabels.UPDATE_PRICES.getName();
	}

	/** Bean constructor */
	public UpdatePricesAction() {
		super(TimeTagLabels.UPDATE_PRICES.getName(), true);
	}

	/** {@inheritDoc}  Returns true */
	@Override
	public boolean isPanelSupported() {
		return true;
	}

	/** {@inheritDoc}
	 *  Implementation return panel that allows user to set parameters. */
	@Override
	public JPanel createPanel(int instance) {
		// A new panel each time shows the stored parameters, not edits that were not applied.
		panel = null;
		return getPanel();
	}

	/** {@inheritDoc}
	 *  Implementation reads results of panel.  Returns false if
	 *  parameters are invalid in which case problem is reported 
	 *  to user. */
	@Override
	public boolean applyPanel(JPanel panel) {
		// Assumes the panel is the one returned by createPanel.
		UpdatePricesPanel updatePricesPanel = (UpdatePricesPanel) panel;
		String msg = updatePricesPanel.getValidationMessage();
		// On a validation message the stored parameters are left unchanged and false is returned.
		if (msg != null) {
			ErrorLog.showError(panel.getParent(), msg);
		} else {
			UpdatePricesParameters params = new UpdatePricesParameters();
			updatePricesPanel.loadParameters(params);
			getParams().fromParameters(params);
		}
		return msg == null;
	}

	/** Implementation reviews selected orders and sets orders according to 
	 *  price update instructions */
	@Override
	public void execute(AppContext appContext, final Component hotkeyComponent)
			throws ActionException {
		// Prepare
		final HotkeyHandler handler = findHotkeyHandler(hotkeyComponent);
		// Without a handler nothing is repriced; this is only logged, not thrown.
		if (handler == null) {
			ErrorLog.log("can't find hotkey handler");
			return;
		}

		// Extract action parameters
		final UpdatePricesParameters params = getParams().toParameters();

		// set selected orders only
		if (params.getWhichOrders() == WhichOrders.SELECTED_ORDERS_ONLY) {
			// Selected-orders mode never looks up the order locator.
			applyToSelection(hotkeyComponent, new UpdateSelectedPricesTask(this, params));
			return;
		}

		// otherwise update the orders of the active order locator
		final OrderLocator locator =
			findLocator(
				OrderLocator.class,
				hotkeyComponent);
		// Without a locator no order is updated; this is only logged.
		if (locator != null) {
			handler.updatePrices(locator.getIOrders().getActiveOrders(), params);
		} else {
			ErrorLog.log("can't find active order locator");
		}

	}
}
