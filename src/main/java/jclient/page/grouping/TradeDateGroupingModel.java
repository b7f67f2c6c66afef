/*
 * Keeps, for each account key, the latest trade date seen in executions across the current day and
 * the six before it. The constructor registers an overnight listener and creates one
 * TradeDateSubscription per day. Subscriptions reach recordDate through forwardExecution; it
 * stores a date only when no date is held or the new one is larger, and then notifies the host.
 * getTradeDate reads the map for an account or its group's account. An overnight event destroys
 * the subscriptions, clears the map and subscribes seven days again from the new time, while
 * destroy releases the subscriptions and the listener.
 */
package jclient.page.grouping;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.trades.SyncState;

import jclient.MarketDataContract;
import jclient.AppContext;

import talrenex.Execution;

import jutils.ErrorLog;
import jutils.CurrentTime;

import obtator.jutils.TimeFormat;
import obtator.jutils.Product;
import obtator.jutils.OvernightListener;

import obtator.trader.common.DerivativeManagerHolder;

public class TradeDateGroupingModel implements DerivativeManagerHolder{

	/**
	 * getTradeDate returns this when no date has been recorded for the account.
	 */
	public static final int DEFAULT_DATE = 20000101;
	/**
	 * Maps an account key to the largest date value recorded for it.
	 */
	private final Map<String, Integer> dateByKey = new ConcurrentHashMap();
	private final GroupingHost host;
	/**
	 * Copy-on-write list, so iterating it in destroySubscriptions never throws
	 * ConcurrentModificationException.
	 */
	private final List<TradeDateSubscription> subscriptions = new CopyOnWriteArrayList();
	private final OvernightListener overnightListener = new OvernightRelay(this);

	protected static AppContext getSettings(){
		return AppContext.getInstance();
	}

	public TradeDateGroupingModel(GroupingHost host)
	{
		this.host = host;
		Product.getInstance().addListener(overnightListener);
		// Starts from the current time; initTradeDates moves the time object it is given back
		// seven days.
		initTradeDates(new CurrentTime());
	}

	private void onOvernight(TimeFormat newTime){
		ErrorLog.log( "TradeDateGroupingModel onOvernight() : re-initializing for " + newTime.getDateString() );
		// Old subscriptions and dates are dropped before the new days are subscribed, so no date
		// from the previous window remains.
		destroySubscriptions();
		dateByKey.clear();
		initTradeDates( newTime );
	}

	// Subscribes to the given day and the six days before it; moves the given time back.
	public void initTradeDates(TimeFormat time){
		int days = 7;

		// Each pass subscribes the day held in time and then steps time back one day; e.g.
		// starting on a Wednesday covers Wednesday back to the previous Thursday.
		for( int i = 1; i <= days; i++ ) {
			SyncState tradeDate = SyncState.create( ErrorLog.toWeekday( time.get( Calendar.DAY_OF_WEEK ) ), time.getTime() );
			Integer dateValue = ErrorLog.parseInteger( time.getDateString() );
			TradeDateSubscription subscription = new TradeDateSubscription( this, dateValue, tradeDate );
			subscriptions.add( subscription );
			time.add( Calendar.DATE, -1 );
		}
	}

	private void recordDate(Integer dateValue, Execution execution){
		String accountKey = ErrorLog.EMPTY;
		// Executions with an account object use its key; otherwise the raw account code is the
		// key.
		if( execution.getAccount() != null ) {
			accountKey = execution.getAccount().getKey();
		}
		else {
			accountKey = execution.getAccountCode();
		}
		Integer date = dateByKey.get( accountKey );
		if( !ErrorLog.isEmpty( date ) ) {
			// When a date is stored, only a strictly larger value replaces it; an equal or older
			// value returns before the host is notified.
			if( dateValue.intValue() <= date.intValue() ) return;
			dateByKey.put( accountKey, dateValue );
		}
		else {
			dateByKey.put( accountKey, dateValue );
		}

		host.onTradeDatesChanged();
	}

	public int getTradeDate(MarketDataContract account)
	{
		String accountKey = ErrorLog.EMPTY;
		// Grouped accounts are looked up by their group's account key and others by their number
		// as a string; these keys must match the ones recordDate stored.
		if( account.hasGroup() ) {
			accountKey = account.getGroup().getAccount().getKey();
		}
		else {
			accountKey = String.valueOf( account.getNumber() );
		}
		Integer date = dateByKey.get( accountKey );
		// Accounts with no recorded execution get DEFAULT_DATE.
		if( date == null ) return DEFAULT_DATE;
		return date.intValue();
	}

	private void destroySubscriptions(){
		for( TradeDateSubscription subscription : subscriptions ) {
			subscription.destroy();
		}
		subscriptions.clear();
	}

	@Override
	public void destroy() {
		destroySubscriptions();
		// Removing the listener stops later overnight events from rebuilding the subscriptions.
		Product.getInstance().removeListener(overnightListener);
	}

	static void dispatchOvernight(TradeDateGroupingModel model, TimeFormat newTime){
		model.onOvernight(newTime);
	}

	static void forwardExecution(TradeDateGroupingModel model, Integer dateValue, Execution execution){
		model.recordDate(dateValue, execution);
	}

}
