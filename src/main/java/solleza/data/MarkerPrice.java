package solleza.data;

import jclient.MarketDataContract;
import jclient.MarketDataListener;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;

import jutils.Clock;
import jutils.ErrorLog;

/**
 * The price of a contract that a chart marker follows, read from its market data snapshot.
 */
public enum MarkerPrice
{
	LAST
	{
		@Override
		double valueOf( PriceSnapshot s )
		{
			return s.lastPrice();
		}
	},
	MID
	{
		@Override
		double valueOf( PriceSnapshot s )
		{
			double bid = s.bidPrice();
			double ask = s.askPrice();
			return ErrorLog.isValid( bid ) && ErrorLog.isValid( ask ) ? ( bid + ask ) / 2d : Double.MAX_VALUE;
		}
	},
	CLOSE
	{
		@Override
		double valueOf( PriceSnapshot s )
		{
			return s.closePrice();
		}
	},
	/**
	 * The last price, else the midpoint, else the close.
	 */
	MARK
	{
		@Override
		double valueOf( PriceSnapshot s )
		{
			double v = LAST.valueOf( s );
			if ( !ErrorLog.isValid( v ) )
				v = MID.valueOf( s );
			return ErrorLog.isValid( v ) ? v : CLOSE.valueOf( s );
		}
	},
	IMPL_VOL
	{
		@Override
		double valueOf( PriceSnapshot s )
		{
			return s.getVolatility();
		}
	},
	/**
	 * Never has a value.
	 */
	NULL
	{
		@Override
		double valueOf( PriceSnapshot s )
		{
			return Double.MAX_VALUE;
		}
	};

	abstract double valueOf( PriceSnapshot snapshot );

	/**
	 * The current value for the contract's snapshot of the given preference.
	 */
	public PriceSample snapshot( MarketDataContract contract, KeepAlivePreference preference )
	{
		PriceSnapshot s = contract.getMarketData().getSnapshot( preference );
		if ( s == null )
			return PriceSample.EMPTY;
		double v = valueOf( s );
		return new PriceSample( v, Clock.currentTimeMillis(), ErrorLog.isValid( v ) );
	}

	/**
	 * Starts sending the snapshot's updates to the listener; NULL sends none.
	 */
	public void subscribe( PriceSnapshot snapshot, MarketDataListener listener )
	{
		if ( this != NULL )
			snapshot.addListener( listener );
	}

	public void desubscribe( PriceSnapshot snapshot, MarketDataListener listener )
	{
		if ( this != NULL )
			snapshot.removeListener( listener );
	}
}
