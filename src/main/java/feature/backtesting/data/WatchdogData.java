/*
 * Holds per-account rebalance state for a watchdog manager. This covers the next rebalance date
 * with a lazily built date calculator, two price ranges with the leverage offset derived from
 * them, and the pending order count. The constructor wires an activity indicator whose matcher
 * selects quotes for this account and whose listener writes the pending count back here.
 * Package-level static helpers let those collaborators read and update the state, and destroy
 * marks the instance and tears down the indicator.
 */
package feature.backtesting.data;

import feature.activityindicator.ActivityIndicatorModel;
import feature.activityindicator.ActivityIndicatorPanel;
import feature.partitions.Partition;

import jalrotor.def.AccountSpec;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import jutils.DateCalculator;
import jutils.ErrorLog;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Holds data for each account related to its schedule to rebalance
 */
public class WatchdogData implements DerivativeManagerHolder
{
	public AccountSpec getAccount()
	{
		return account;
	}

	public ValueRange getFirstOrder()
	{
		return firstOrder;
	}

	public ValueRange getSecondOrder()
	{
		return secondOrder;
	}

	public double getMaxLeverageOffset()
	{
		return maxLeverageOffset;
	}

	public int getPendingOrderCount()
	{
		return pendingOrderCount;
	}

	public Date getNextRebalanceDate()
	{
		return nextRebalanceDate;
	}

	public boolean isDestroyed()
	{
		return destroyed.get();
	}

	/**
	 * Built on first use from the current date and kept until setNextRebalanceDate clears it.
	 * Since that setter is the only writer of the date, the calculator always follows the latest
	 * date.
	 */
	public DateCalculator getCalculator()
	{
		if (null == rebalanceCalculator)
		{
			rebalanceCalculator = new DateCalculator(nextRebalanceDate);
		}

		return rebalanceCalculator;
	}

	private void setNextRebalanceDate(Date nextRebalance)
	{
		nextRebalanceDate = nextRebalance;
		rebalanceCalculator = null;
	}

	public WatchdogData(WatchdogManager manager, Partition partition)
	{
		this.manager = manager;
		this.destroyed = new AtomicBoolean(false);
		this.account = partition.getAccountSpec();

		setNextRebalanceDate(PartitionTemplateStore.nextSyncDate(partition));

		initIndicator();
	}

	private void initIndicator()
	{
		indicator = new ActivityIndicatorModel(ActivityIndicatorPanel.rejectAll);
		indicator.addListener(new ActivityIndicatorListener(this));
		indicator.setContentFilter(new AccountOrderMatcher(this));
	}

	/**
	 * Stores the given prices and recalculates the maximum leverage offset from them.
	 *
	 * @param firstPrice  the new first price range
	 * @param secondPrice the new second price range
	 * @return false if neither price range changed, true otherwise
	 */
	private boolean updateOrders(ValueRange firstPrice, ValueRange secondPrice)
	{
		// When both ranges equal the stored ones nothing changes, not even the offset, and the
		// caller gets false.
		if (ErrorLog.equal(this.firstOrder, firstPrice) && ErrorLog.equal(this.secondOrder, secondPrice))
		{
			return false;
		}

		this.firstOrder = firstPrice;
		this.secondOrder = secondPrice;

		if ((this.firstOrder != null) && (this.secondOrder != null))
		{
			// 100 times the larger of the gap between the lows and the gap between the highs. For
			// example, ranges 1.10–1.30 and 1.05–1.40 give gaps of 0.05 and 0.10, so the offset is
			// 10.0.
			this.maxLeverageOffset =
				100D * Math.max((Math.abs(firstPrice.getLow() - secondPrice.getLow())), Math.abs(firstPrice.getHigh() - secondPrice.getHigh()));
		}
		else
		{
			// If either range is null the offset falls back to 0, while the new ranges are still
			// stored.
			this.maxLeverageOffset = 0;
		}

		return true;
	}

	@Override
	public String toString()
	{
		return "WatchdogData [m_account="
			+ account
			+ ", m_nextRebalanceDate="
			+ nextRebalanceDate
			+ ", m_numberOfPendingOrders="
			+ pendingOrderCount
			+ ", m_maxLeverageOffset="
			+ maxLeverageOffset
			+ "]";
	}

	@Override
	public void destroy()
	{
		// The flag is set before the indicator is torn down, so isDestroyed already reads true
		// while teardown runs.
		destroyed.set(true);

		indicator.destroy();
	}

	static void updateNextRebalanceDate(WatchdogData watchdog, Date nextRebalance)
	{
		watchdog.setNextRebalanceDate(nextRebalance);
	}

	static boolean updatePrices(WatchdogData watchdog, ValueRange firstPrice, ValueRange secondPrice)
	{
		return watchdog.updateOrders(firstPrice, secondPrice);
	}

	static int pendingOrderCountOf(WatchdogData watchdog)
	{
		return watchdog.pendingOrderCount;
	}

	static int setPendingOrderCount(WatchdogData watchdog, int count)
	{
		watchdog.pendingOrderCount = count;
		return count;
	}

	static AccountSpec accountOf(WatchdogData watchdog)
	{
		return watchdog.account;
	}

	/**
	 * Used by ActivityIndicatorListener to check whether this account is watched and to reach the
	 * watchdog listener.
	 */
	final WatchdogManager manager;
	private final AccountSpec account;

	private Date nextRebalanceDate;

	private int pendingOrderCount;
	private double maxLeverageOffset;
	private ValueRange firstOrder;
	private ValueRange secondOrder;
	private AtomicBoolean destroyed;
	private ActivityIndicatorModel indicator;
	private DateCalculator rebalanceCalculator;
}
