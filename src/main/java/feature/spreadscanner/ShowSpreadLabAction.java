package feature.spreadscanner;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import elrelin.ContractLookupListener;
import elrelin.LookupResultHandler;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractSearch;

import jutils.ErrorLog;

import trader.action.ActionHandler;
import trader.common.tag.TimeTagLabels;

/**
 * The menu entry of the spread scanner lab: it asks for a symbol and looks its contract up; the
 * result handler that the action holds gets the contract found and opens the lab for it.
 */
public final class ShowSpreadLabAction extends ActionHandler
{
	private final ShowSpreadLabResultHandler m_handler;

	public ShowSpreadLabAction(AppContext session, Component parent)
	{
		super(TimeTagLabels.SPREAD_SCANNER.getText());
		m_handler = new ShowSpreadLabResultHandler(this, session, parent);
	}

	/** The lab is offered while a logged-in session is running. */
	public static boolean isAvailable()
	{
		return AppContext.isActive();
	}

	/**
	 * Looks up the symbol that the user enters; the first contract found goes to the handler, and
	 * a symbol that the server does not know is reported over the parent.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		String symbol = JOptionPane.showInputDialog(m_handler.parent, TimeTagLabels.SYMBOL.getText(), String.valueOf(getValue(NAME)),
				JOptionPane.QUESTION_MESSAGE);
		ContractSearch.search(symbol, null, false, new LookupResultHandler(m_handler.parent, new ContractLookupListener()
		{
			@Override
			public void onContracts(MarketDataContract[] contracts)
			{
				m_handler.onDataReceived(contracts[0]);
			}

			@Override
			public void onError(String error)
			{
				ErrorLog.showError(m_handler.parent, error, JOptionPane.ERROR_MESSAGE, true);
			}
		}), null, null, null, null, null);
	}

	/**
	 * Opens a spread scanner tab for the contract in its own tabbed window: the spreads of its
	 * nearest expiry are scanned once its full definition arrives, and the sidecar beside the
	 * window shows the request.
	 */
	static void showSpreadLab(ShowSpreadLabAction action, AppContext session, Component parent, MarketDataContract contract)
	{
		if (contract == null || !isAvailable())
		{
			return;
		}
		SpreadScannerContext context = new SpreadScannerContext(new SpreadScannerConfig());
		context.getOrMakeContent().setUnderlying(contract);
		SpreadScannerWindow tab = new SpreadScannerWindow(context, true);
		tab.onTabableReady();
		tab.getWintabWindow().pack();
		ErrorLog.invokeLater(tab.createFocusRunnable());
	}
}
