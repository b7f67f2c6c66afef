package belvalio;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;

/**
 * The short sale sizes per contract: each slot sums the open sizes of the sales of its contract
 * that are not done, and keeps the largest total it reached until an order leaves it.
 */
public class ShortSaleSettingsMap
{
	private final Map<Contract2, ShortSaleSetting> m_settings = new HashMap<Contract2, ShortSaleSetting>();
	private final Map<Contract2, Set<Order>> m_slots = new HashMap<Contract2, Set<Order>>();
	private final Map<Order, Integer> m_openSizes = new HashMap<Order, Integer>();
	private final ShortSaleSettingsMap$OrderObserver m_observer = new ShortSaleSettingsMap$OrderObserver(this);

	/** Counts the order into the slot of its contract from now on. */
	public void addOrder(Order order)
	{
		m_observer.orderAdded(order);
	}

	/** The sizes of the contract's slot; null while no order of it was taken in. */
	public synchronized ShortSaleSetting getSetting(Contract2 contract)
	{
		return m_settings.get(contract);
	}

	static AppContext getOrderContext()
	{
		return AppContext.getInstance().getOrderContext();
	}

	/** Computes the short sale size of the given size of the order and hands it to the computer. */
	static void computeShortSaleSize(Order order, int size, ShortSaleSettingsMap$IShortSaleSizeComputer computer)
	{
		new ShortSaleSettingsMap$2(order, size, computer).onResult(order.getContractDetails());
	}

	static void handleOrder(ShortSaleSettingsMap map, Order order)
	{
		map.takeOrder(order);
	}

	/** Computes again what of the order is open; a filled order has nothing open. */
	void updateOrder(Order order)
	{
		int filled = order.isFilled() ? order.getQuantity() : 0;
		computeShortSaleSize(order, order.getQuantity(), new ShortSaleSettingsMap$1(this, order, filled));
	}

	/** Stores the open size of the order; a done order leaves its slot. */
	synchronized void setOpenSize(Order order, int size)
	{
		Contract2 key = order.getContract();
		Set<Order> orders = m_slots.get(key);
		if(order.isDone())
		{
			m_openSizes.remove(order);
			if(orders != null && orders.remove(order))
				sumSlot(key, orders, true);
			return;
		}
		m_openSizes.put(order, Integer.valueOf(size));
		if(orders != null && orders.contains(order))
			sumSlot(key, orders, false);
	}

	private synchronized void takeOrder(Order order)
	{
		Contract2 key = order.getContract();
		Set<Order> orders = m_slots.get(key);
		if(orders == null)
		{
			orders = new HashSet<Order>();
			m_slots.put(key, orders);
		}
		orders.add(order);
		sumSlot(key, orders, false);
	}

	private void sumSlot(Contract2 key, Set<Order> orders, boolean saveTotal)
	{
		ShortSaleSetting setting = m_settings.get(key);
		if(setting == null)
		{
			setting = new ShortSaleSetting();
			m_settings.put(key, setting);
		}
		if(orders.isEmpty())
		{
			setting.setSize(0);
			if(saveTotal)
				setting.setTotalSize(0);
			return;
		}
		ShortSaleSettingsMap$3 computer = new ShortSaleSettingsMap$3(this, orders, setting, saveTotal);
		for(Order order : orders)
		{
			Integer open = m_openSizes.get(order);
			computer.onSizeComputed(open != null ? open.intValue() : 0);
		}
	}
}
