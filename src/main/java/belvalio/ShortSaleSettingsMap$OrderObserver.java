package belvalio;

import java.util.HashSet;
import java.util.Observer;
import java.util.Set;

import javax.swing.SwingUtilities;

import jclient.Order;

/**
 * Watches the orders handed to it: each is taken into its slot once on the event thread, and its
 * later changes update the slot. An order is pending while it is being taken in.
 */
class ShortSaleSettingsMap$OrderObserver
{
	ShortSaleSettingsMap$OrderObserver(ShortSaleSettingsMap map)
	{
		this$0 = map;
		m_listener = new ShortSaleSettingsMap$OrderObserver$1(this);
	}

	/** Starts watching the order. */
	void orderAdded(Order order)
	{
		SwingUtilities.invokeLater(new ShortSaleSettingsMap$OrderObserver$2(this, order));
		SwingUtilities.invokeLater(new ShortSaleSettingsMap$OrderObserver$3(this, order));
	}

	static void setPending(ShortSaleSettingsMap$OrderObserver observer, Order order, boolean pending)
	{
		synchronized(observer.m_pending)
		{
			if(pending)
				observer.m_pending.add(order);
			else
				observer.m_pending.remove(order);
		}
	}

	static Observer getListener(ShortSaleSettingsMap$OrderObserver observer)
	{
		return observer.m_listener;
	}

	private final Set<Order> m_pending = new HashSet<Order>();
	private final Observer m_listener;
	final ShortSaleSettingsMap this$0;
}
