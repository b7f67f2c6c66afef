/*
 * Base for keyed data stores: it keeps the key and ready flag given at construction, shares mode
 * names and a yyyyMMdd format, and reaches the application context.
 */
package jalrotor.trades;

import java.text.SimpleDateFormat;

import jclient.AppContext;

import jutils.PatternDateFormat;

public abstract class TradeBase extends feature.filestorage.DataStorage
{

	public final static String TODAY_MODE = "today";
	public final static String HISTORICAL_MODE = "historical";
	public final static SimpleDateFormat DATE_FORMAT = new PatternDateFormat("yyyyMMdd");
	public final static String FILLUP_MODE = "fillup";
	protected final static String CM_SUFFIX = "-CM";
	
	private final Object key;

	private boolean ready;
		
	public boolean isReady() {
		return ready;
	}

	protected Object getKey() 
	{	return key;	
	}
	
	/**
	 * Returns AppContext.getInstance() on each call.
	 */
	protected static AppContext getClient() {
		return AppContext.getInstance();
	}
	
	public TradeBase(final Object key, final boolean ready) {
		super();
		this.key = key;
		this.ready = ready;
	}
	
	/**
	 * Public mutable static read by subclasses and TradeBatchRunnable; ComboTransferManager's
	 * constructor may flip it.
	 */
	public static boolean inverted = false;
	

}
