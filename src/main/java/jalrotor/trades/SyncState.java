package jalrotor.trades;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import feature.activitymonitor.RefreshListener;
import feature.filestorage.DataStorage;
import feature.filestorage.EventStorage;
import feature.filestorage.PrimaryDataAccess;
import feature.filestorage.RecordStorage;
import feature.filestorage.SecondaryDataAccess;
import feature.filestorage.SessionStorage;
import feature.filestorage.StorageDispatcher;
import feature.filestorage.StorageObserver;

import jutils.ErrorLog;

import obtator.jutils.Product;

import talrenex.Execution;
import talrenex.TextDrawer;

/**
 * The trades of one day: the session's executions of that day, kept in memory once read, with the
 * accessors and observers that follow them. {@link #create} hands out one storage a day; today's
 * storage goes on taking the executions that the session receives.
 */
public class SyncState extends TradeBase {

	public static final String STORAGE_TYPE = "EX_REPORT";

	private static final TextDrawer TEXT_DRAWER = new TextDrawer() {
		@Override
		public String getText(Execution execution) {
			return Execution.formatLabel((int) execution.getQuantity(), execution, true);
		}
	};

	private final Set<ReportAccessor> accessors = new LinkedHashSet<ReportAccessor>();

	/** The exec ids of restored entries whose execution the session does not hold yet. */
	private final Set<String> pendingIds = new HashSet<String>();

	private final Date day;
	private RefreshListener sessionFeed;

	private final RecordStorage recordStorage = new TradeRecordStorage(this);

	private final SessionStorage sessionStorage = new TradeSessionStorage(this);

	private final EventStorage eventStorage = new TradeEventStorage(this);

	public SyncState(Object client) {
		this(client, false);
	}

	protected SyncState(Object client, boolean ready) {
		super(client, ready);
		day = toDay(client);
	}

	/**
	 * The storage of the day of the date. Today's report belongs to the session's primary client
	 * where one is registered; every other day to the day's key (yyyyMMdd).
	 */
	public static SyncState create(String reportName, Date date) {
		String dayKey = DATE_FORMAT.format(date);
		Object client = dayKey;
		if (dayKey.equals(DATE_FORMAT.format(new Date())) && Product.getPrimaryClient() != null) {
			client = Product.getPrimaryClient();
		}
		DataStorage storage = DataStorage.getStorage(client, STORAGE_TYPE);
		if (!(storage instanceof SyncState)) {
			ErrorLog.warn("No trade storage for " + reportName + " " + dayKey);
		}
		return (SyncState) storage;
	}

	private static Date toDay(Object client) {
		if (client instanceof String) {
			try {
				return DATE_FORMAT.parse((String) client);
			} catch (ParseException e) {
				ErrorLog.warn("Not a trade day: " + client);
			}
		}
		return new Date();
	}

	/** The live report, that takes the session's executions as they arrive. */
	protected boolean isTradeReport() {
		return false;
	}

	/** Told when the held records are dropped before a full reload. */
	protected void onReset() {
		pendingIds.clear();
	}

	/** Today's storage is active: the session's new executions still come in. */
	public boolean isActive() {
		return isTradeReport() || DATE_FORMAT.format(day).equals(DATE_FORMAT.format(new Date()));
	}

	public synchronized boolean isPending() {
		return !pendingIds.isEmpty();
	}

	/** A day keeps what it is given only once its records were read. */
	@Override
	protected boolean shouldPersist() {
		return isLoaded();
	}

	public synchronized List<Execution> getExecutions() {
		List<Execution> records = held();
		return records != null ? new ArrayList<Execution>(records) : new ArrayList<Execution>();
	}

	@SuppressWarnings("unchecked")
	private List<Execution> held() {
		return (List<Execution>) getRecordStorage().get();
	}

	/** @return the records read so far, or null before they are read */
	public synchronized Object getRecords() {
		return held();
	}

	/** Reads the day's records from the session and keeps them. */
	public synchronized Object loadRecords() {
		getRecordStorage().set(readSession());
		setLoaded(true);
		startFeed();
		return held();
	}

	public TextDrawer getTextDrawer() {
		return TEXT_DRAWER;
	}

	/**
	 * Reads the day again and reports the whole of it. With keep, the held records stay and only
	 * the missing ones are added; otherwise they are dropped first.
	 */
	public void reload(boolean keep) {
		Object data;
		synchronized (this) {
			List<Execution> records = held();
			if (!keep || records == null) {
				onReset();
				data = loadRecords();
			} else {
				for (Execution execution : readSession()) {
					if (!records.contains(execution)) {
						records.add(execution);
					}
				}
				data = getExecutions();
			}
		}
		notifyObservers(data);
	}

	/**
	 * Keeps the executions of the session that the entries name. An entry that the sessions map
	 * holds another entry for under its key was replaced and is left out; an entry whose execution
	 * the session does not hold yet stays pending.
	 */
	protected synchronized void restore(List<StorageEntry> entries, Map<String, StorageEntry> sessions, boolean notify) {
		List<Execution> restored = new ArrayList<Execution>();
		for (StorageEntry entry : entries) {
			StorageEntry latest = sessions != null ? sessions.get(entry.getKey()) : null;
			if (latest != null && latest != entry && !latest.getExecId().equals(entry.getExecId())) {
				continue;
			}
			List<Execution> found = getClient().getTrades().findByExecId(entry.getExecId());
			if (found.isEmpty()) {
				pendingIds.add(entry.getExecId());
			} else {
				pendingIds.remove(entry.getExecId());
				restored.addAll(found);
			}
		}
		getRecordStorage().set(restored);
		if (notify) {
			notifyObservers(restored);
		}
	}

	/** Adds the accessor; with firstUpdate it is told of the records held at once. */
	public void addObserver(ReportAccessor accessor, boolean firstUpdate) {
		Object data;
		synchronized (this) {
			if (!accessors.add(accessor)) {
				return;
			}
			data = held() != null ? getExecutions() : loadRecords();
		}
		if (firstUpdate) {
			accessor.update(this, data);
		}
	}

	public synchronized void removeObserver(ReportAccessor accessor) {
		accessors.remove(accessor);
	}

	public void subscribe(StorageObserver observer, boolean firstUpdate) {
		addObserver(observer, firstUpdate);
	}

	public void unsubscribe(StorageObserver observer) {
		removeObserver(observer);
	}

	@Override
	public void notifyObservers(Object data) {
		super.notifyObservers(data);
		List<ReportAccessor> current;
		synchronized (this) {
			current = new ArrayList<ReportAccessor>(accessors);
		}
		for (ReportAccessor accessor : current) {
			accessor.update(this, data);
		}
	}

	/** The day's executions of the session; the live report takes all of them. */
	List<Execution> readSession() {
		if (isTradeReport()) {
			return getClient().getTrades().getExecutions();
		}
		List<Execution> executions = new ArrayList<Execution>();
		String dayKey = DATE_FORMAT.format(day);
		for (Execution execution : getClient().getTrades().getExecutions()) {
			if (execution.getTime() != null && dayKey.equals(DATE_FORMAT.format(execution.getTime().toDate()))) {
				executions.add(execution);
			}
		}
		return executions;
	}

	/**
	 * Follows the session's executions once: each execution of the day that the records do not
	 * hold yet is stored and reported.
	 */
	synchronized void startFeed() {
		if (sessionFeed != null || !isActive()) {
			return;
		}
		sessionFeed = new RefreshListener() {
			@Override
			public void scheduleRefresh() {
				List<Execution> fresh = new ArrayList<Execution>();
				synchronized (SyncState.this) {
					if (held() == null) {
						getRecordStorage().set(new ArrayList<Execution>());
						setLoaded(true);
					}
					List<Execution> records = held();
					for (Execution execution : readSession()) {
						if (!records.contains(execution)) {
							fresh.add(execution);
						}
					}
				}
				for (Execution execution : fresh) {
					setData(execution);
				}
			}
		};
		getClient().getTrades().addListener(sessionFeed);
	}

	@Override
	public PrimaryDataAccess getPrimaryDataAccess() {
		return getRecordStorage();
	}

	@Override
	public SecondaryDataAccess getSecondaryDataAccess() {
		return getSessionStorage();
	}

	@Override
	public StorageDispatcher getDispatcher() {
		return getEventStorage();
	}

	@Override
	protected Object getDefaultData() {
		return new ArrayList<Execution>();
	}

	public RecordStorage getRecordStorage() {
		return recordStorage;
	}

	public SessionStorage getSessionStorage() {
		return sessionStorage;
	}

	public EventStorage getEventStorage() {
		return eventStorage;
	}
}
