package elrelin;

import java.awt.Window;

import jclient.AppContext;
import jclient.ContractDirectory;
import jclient.OrderSession;
import jclient.PageKey;

/**
 * The host of the dialogs that no window of their own asks for: they belong to the main window,
 * and each contract chosen in them is handed to the order creator of the dialog's session.
 */
public class MainWindowHost implements DialogHost
{
	@Override
	public Window getWindow()
	{
		return AppContext.getMainFrame();
	}

	@Override
	public void addLegs(PageKey key, SecDefList legs, OrderSession session)
	{
		ContractDirectory contracts = AppContext.getInstance().getContracts();
		for (SecDef def : legs)
		{
			jclient.MarketDataContract contract = contracts.create(def);
			if (session != null && session.getOrderCreator() != null)
				AppContext.getInstance().getContractHandler().addContract(contract, session.getOrderCreator());
		}
	}
}
