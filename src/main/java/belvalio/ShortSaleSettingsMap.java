package belvalio;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractDetails;
import jclient.Order;

import jfix.FixOrderStatus;

import jutils.ErrorLog;

import optionmodel.order.CalcPriceCallback;

import veldaren.OrderSizeProvider;

/**
 * The short sale sizes per contract: each slot sums the open sizes of the sales of its contract
 * that are not done, and keeps the largest total it reached until an order leaves it.
 */
public class ShortSaleSettingsMap
{
	private final Map<MarketDataContract, ShortSaleSetting> m_settings = new HashMap<MarketDataContract, ShortSaleSetting>();
	private final Map<MarketDataContract, Set<Order>> m_slots = new HashMap<MarketDataContract, Set<Order>>();
	private final Map<Order, Integer> m_openSizes = new HashMap<Order, Integer>();
	private final OrderObserver m_observer = new OrderObserver(this);

	/** Counts the order into the slot of its contract from now on. */
	public void addOrder(Order order)
	{
		m_observer.orderAdded(order);
	}

	/** The sizes of the contract's slot; null while no order of it was taken in. */
	public synchronized ShortSaleSetting getSetting(MarketDataContract contract)
	{
		return m_settings.get(contract);
	}

	static AppContext getOrderContext()
	{
		return AppContext.getInstance().getOrderContext();
	}

	/** Computes the short sale size of the given size of the order and hands it to the computer. */
	static void computeShortSaleSize(Order order, int size, IShortSaleSizeComputer computer)
	{
		new ShortSaleSizeCallback(order, size, computer).onResult(order.getContractDetails());
	}

	static void handleOrder(ShortSaleSettingsMap map, Order order)
	{
		map.takeOrder(order);
	}

	/** Computes again what of the order is open; a filled order has nothing open. */
	void updateOrder(Order order)
	{
		int filled = order.isFilled() ? order.getQuantity() : 0;
		computeShortSaleSize(order, order.getQuantity(), new OpenSizeComputer(this, order, filled));
	}

	/** Stores the open size of the order; a done order leaves its slot. */
	synchronized void setOpenSize(Order order, int size)
	{
		MarketDataContract key = order.getContract();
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
		MarketDataContract key = order.getContract();
		Set<Order> orders = m_slots.get(key);
		if(orders == null)
		{
			orders = new HashSet<Order>();
			m_slots.put(key, orders);
		}
		orders.add(order);
		sumSlot(key, orders, false);
	}

	private void sumSlot(MarketDataContract key, Set<Order> orders, boolean saveTotal)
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
		SlotSizeSummer computer = new SlotSizeSummer(this, orders, setting, saveTotal);
		for(Order order : orders)
		{
			Integer open = m_openSizes.get(order);
			computer.onSizeComputed(open != null ? open.intValue() : 0);
		}
	}

	/**
	 * Receives the short sale size computed for an order, in units of the contract sold short.
	 */
	interface IShortSaleSizeComputer
	{
		void onSizeComputed(int size);
	}

	/**
	 * Watches the orders handed to it: each is taken into its slot once on the event thread, and its
	 * later changes update the slot. An order is pending while it is being taken in.
	 */
	static class OrderObserver
	{
		OrderObserver(ShortSaleSettingsMap map)
		{
			m_map = map;
			m_listener = new OrderUpdateListener(this);
		}

		/** Starts watching the order. */
		void orderAdded(Order order)
		{
			SwingUtilities.invokeLater(new StartWatchingTask(this, order));
			SwingUtilities.invokeLater(new TakeInTask(this, order));
		}

		static void setPending(OrderObserver observer, Order order, boolean pending)
		{
			synchronized(observer.m_pending)
			{
				if(pending)
					observer.m_pending.add(order);
				else
					observer.m_pending.remove(order);
			}
		}

		static Observer getListener(OrderObserver observer)
		{
			return observer.m_listener;
		}

		private final Set<Order> m_pending = new HashSet<Order>();
		private final Observer m_listener;
		final ShortSaleSettingsMap m_map;

		static class OrderUpdateListener
			implements Observer
		{

			/**
			 * Only Order notifications reach updateOrder; any other object is logged as a warning and
			 * otherwise ignored.
			 */
			@Override
			public void update(Observable observable, Object obj)
			{
				int flag = AbstractContent.controlFlag;
				check:
				{
					if(flag == 0)
					{
						if(!(obj instanceof Order))
							break check;
						m_observer.m_map.updateOrder((Order)obj);
					}
					if(flag == 0)
						return;
				}
				ErrorLog.warn("short sale update called with invalid class " + obj);
			}

			OrderUpdateListener(OrderObserver observer)
			{
				m_observer = observer;
			}

			final OrderObserver m_observer;
		}

		static class StartWatchingTask
			implements Runnable
		{

			/**
			 * The order is marked pending first, even when it is then skipped. Orders in a terminal FIX
			 * status or already done get no listener and no update.
			 */
			@Override
			public void run()
			{
				int flag = AbstractContent.controlFlag;
				OrderObserver.setPending(m_observer, m_order, true);
				boolean skip = FixOrderStatus.isTerminal(m_order.getStatus().getCode());
				Order order;
				if(flag == 0)
				{
					if(skip)
						return;
					order = m_order;
					if(flag != 0)
					{
						order.addListener(OrderObserver.getListener(m_observer));
						m_observer.m_map.updateOrder(m_order);
						return;
					}
					skip = order.isDone();
				}
				if(skip)
					return;
				order = m_order;
				order.addListener(OrderObserver.getListener(m_observer));
				m_observer.m_map.updateOrder(m_order);
			}

			StartWatchingTask(OrderObserver observer, Order order)
			{
				m_observer = observer;
				m_order = order;
			}

			final Order m_order;
			final OrderObserver m_observer;
		}

		static class TakeInTask
			implements Runnable
		{

			/**
			 * Handles the order only if it is not done, but always clears its pending mark afterwards,
			 * done or not.
			 */
			@Override
			public void run()
			{
				TakeInTask task = this;
				if(AbstractContent.controlFlag == 0)
				{
					if(!task.m_order.isDone())
						ShortSaleSettingsMap.handleOrder(m_observer.m_map, m_order);
					task = this;
				}
				OrderObserver.setPending(task.m_observer, m_order, false);
			}

			TakeInTask(OrderObserver observer, Order order)
			{
				m_observer = observer;
				m_order = order;
			}

			final Order m_order;
			final OrderObserver m_observer;
		}
	}

	static class OpenSizeComputer
		implements IShortSaleSizeComputer
	{

		OpenSizeComputer(ShortSaleSettingsMap map, Order order, int i)
		{
			m_map = map;
			m_order = order;
			m_filledSize = i;
		}

		/**
		 * The size reported here is carried into a nested callback, which then computes the short-sale
		 * size for the same order and filled size.
		 */
		@Override
		public void onSizeComputed(int i)
		{
			FilledPartReceiver computer = new FilledPartReceiver(this, i);
			ShortSaleSettingsMap.computeShortSaleSize(m_order, m_filledSize, computer);
		}

		final Order m_order;
		final int m_filledSize;
		final ShortSaleSettingsMap m_map;

		/**
		 * Receives the filled part of an order's short sale size and stores what is still open.
		 */
		static class FilledPartReceiver
			implements IShortSaleSizeComputer
		{
			FilledPartReceiver(OpenSizeComputer outer, int size)
			{
				m_computer = outer;
				m_size = size;
			}

			@Override
			public void onSizeComputed(int filled)
			{
				m_computer.m_map.setOpenSize(m_computer.m_order, m_size - filled);
			}

			final int m_size;
			final OpenSizeComputer m_computer;
		}
	}

	static final class ShortSaleSizeCallback
		implements CalcPriceCallback
	{

		ShortSaleSizeCallback(Order order, int i, IShortSaleSizeComputer computer)
		{
			m_order = order;
			m_sizeIn = i;
			m_computer = computer;
		}

		/**
		 * Always reports a size to the computer once details arrive; with no contract details the size
		 * passed on is 0.
		 */
		@Override
		public void onResult(ContractDetails contract)
		{
			int flag = AbstractContent.controlFlag;
			double d = m_order.getLimitPrice();
			OrderSizeProvider sizeProvider = new GivenSizeProvider(this);
			int j = 0;
			if(flag == 0)
			{
				if(contract != null)
				{
					// Double.MAX_VALUE marks an order without a price
					int cmp = d > Double.MAX_VALUE ? 1 : d == Double.MAX_VALUE ? 0 : -1;
					if(flag == 0)
					{
						if(cmp != 0)
						{
							// Scales the limit price by the ratio of the two multipliers, e.g. price
							// 5.0 with multipliers 100 and 10 gives 5.0 / 10 = 0.5.
							double scaledPrice = d / (m_order.getContractDetails().getMultiplier() / contract.getMultiplier());
							j = ShortSaleSettingsMap.getOrderContext().getShareSizeCalculator().computeSizeAtPrice(m_order, sizeProvider, contract, scaledPrice);
							if(flag != 0)
							{
								cmp = ShortSaleSettingsMap.getOrderContext().getShareSizeCalculator().computeSize(m_order, sizeProvider, contract);
								j = cmp;
							}
						} else
						{
							// Without a limit price the size is computed without a price.
							cmp = ShortSaleSettingsMap.getOrderContext().getShareSizeCalculator().computeSize(m_order, sizeProvider, contract);
							j = cmp;
						}
					} else
					{
						j = cmp;
					}
				}
				m_computer.onSizeComputed(j);
			}
		}

		final Order m_order;
		final int m_sizeIn;
		final IShortSaleSizeComputer m_computer;

		/**
		 * Reports the size handed to the callback, but takes side and type from the order.
		 */
		static class GivenSizeProvider
			implements OrderSizeProvider
		{

			@Override
			public int getSize()
			{
				return m_callback.m_sizeIn;
			}

			@Override
			public boolean isBuy()
			{
				return m_callback.m_order.isBuy();
			}

			@Override
			public boolean isSell()
			{
				return m_callback.m_order.isSell();
			}

			@Override
			public int getType()
			{
				return m_callback.m_order.getType();
			}

			/**
			 * Never a combo, whatever the wrapped order is.
			 */
			@Override
			public boolean isCombo()
			{
				return false;
			}

			GivenSizeProvider(ShortSaleSizeCallback outer)
			{
				m_callback = outer;
			}

			final ShortSaleSizeCallback m_callback;
		}
	}

	static class SlotSizeSummer
		implements IShortSaleSizeComputer
	{

		SlotSizeSummer(ShortSaleSettingsMap map, Set set, ShortSaleSetting shortsalesetting, boolean saveTotal)
		{
			m_map = map;
			m_ordersForSlot = set;
			m_setting = shortsalesetting;
			m_saveTotal = saveTotal;
			m_size = 0;
			m_total = 0;
		}

		/**
		 * Sums the sizes of all orders in the slot and stores them only when the call count equals the
		 * slot size, so each order must report exactly once.
		 */
		@Override
		public void onSizeComputed(int i)
		{
			int flag = AbstractContent.controlFlag;
			m_size += i;
			this.m_total++;
			int total = this.m_total;
			SlotSizeSummer computer;
			ShortSaleSetting setting;
			if(flag == 0)
			{
				// wait until every order of the slot has reported its size
				if(total != m_ordersForSlot.size())
					return;
				m_setting.setSize(m_size);
				computer = this;
				if(flag != 0)
				{
					setting = computer.m_setting;
					setting.setTotalSize(m_size);
					return;
				}
				total = computer.m_saveTotal ? 1 : 0;
			}
			// Without saveTotal the total size only grows: a sum not above the current total leaves
			// it unchanged; with saveTotal it is overwritten.
			if(total == 0)
			{
				setting = m_setting;
				if(flag == 0)
				{
					if(setting.getTotalSize() >= m_size)
						return;
					computer = this;
					setting = computer.m_setting;
				}
			} else
			{
				computer = this;
				setting = computer.m_setting;
			}
			setting.setTotalSize(m_size);
		}

		int m_size;
		int m_total;
		final Set m_ordersForSlot;
		final ShortSaleSetting m_setting;
		final boolean m_saveTotal;
		final ShortSaleSettingsMap m_map;
	}
}
