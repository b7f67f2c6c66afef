package elrelin;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractDirectory;
import jclient.ProcessCallback;

/**
 * Turns the answer to a contract lookup into contracts for the listener, or an error when the
 * server found none; the listener hears of them on the event thread, as it works on the windows.
 */
public class LookupResultHandler implements ProcessCallback
{
	private final Component m_owner;
	private final ContractLookupListener m_listener;

	/**
	 * @param owner the component the lookup was started over; may be null
	 * @param listener hears the contracts found
	 */
	public LookupResultHandler(Component owner, ContractLookupListener listener)
	{
		m_owner = owner;
		m_listener = listener;
	}

	/** The window of the component the lookup was started over. */
	public Window getOwnerWindow()
	{
		return m_owner == null ? null : SwingUtilities.getWindowAncestor(m_owner);
	}

	@Override
	public void process(ProcessEvent event)
	{
		SecDefList defs = event.getSecDefs();
		if (defs.isEmpty())
		{
			SwingUtilities.invokeLater(() -> m_listener.onError("No contract found for " + event.getTitle()));
			return;
		}
		ContractDirectory contracts = AppContext.getInstance().getContracts();
		MarketDataContract[] found = new MarketDataContract[defs.size()];
		for (int i = 0; i < found.length; i++)
			found[i] = contracts.create(defs.get(i));
		SwingUtilities.invokeLater(() -> m_listener.onContracts(found));
	}
}
