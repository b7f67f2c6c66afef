package trader.option;

import java.util.List;

import javax.swing.SwingUtilities;

import elrelin.SecDef;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.SelectorComboBox;

import jfix.InstrumentDetails;
import jfix.SecDefRequest;

import jutils.ErrorLog;

import veldaren.contract.ContractComboBox;

/**
 * Takes the contracts that the user enters for an option trader page: a typed symbol is looked
 * up, and the contract found becomes the page's selected instrument, whose chain the page shows.
 */
public class OptionTraderController {
	private final OptionTraderModel m_model;

	public OptionTraderController(OptionTraderModel model) {
		m_model = model;
	}

	/** The page's selector of contracts beside the editor; the page has none. */
	public SelectorComboBox getSelector() {
		return null;
	}

	/** The instruments of the page, the selected one first. */
	public InstrumentSelection getChain() {
		return m_model.getInstrumentSelection();
	}

	/**
	 * Looks up the symbol and selects the first contract found; the editor then shows it. A symbol
	 * that the server does not know is reported.
	 */
	public void selectSymbol(String symbol, ContractComboBox editor) {
		String text = symbol.trim().toUpperCase();
		AppContext app = AppContext.getInstance();
		app.requestSecDefs(SecDefRequest.create(text, InstrumentDetails.DEFAULT, null, 0), text, event -> {
			List<SecDef> found = event.getResults();
			SwingUtilities.invokeLater(() -> {
				if (found.isEmpty()) {
					ErrorLog.showError(m_model.getFrame(), "No contract found for " + text);
					return;
				}
				selectContract(app.getContracts().create(found.get(0)), editor);
			});
		});
	}

	/** Makes the contract the page's selected instrument; the editor, when given, shows it. */
	public void selectContract(MarketDataContract contract, ContractComboBox editor) {
		if (MarketDataContract.isUndefined(contract)) {
			return;
		}
		m_model.getInstrumentSelection().select(contract);
		if (editor != null) {
			editor.setContract(contract);
		}
	}
}
