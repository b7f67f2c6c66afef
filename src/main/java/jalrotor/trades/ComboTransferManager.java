/*
 * Keeps the combo transfer positions of one account as a data storage, and appends one-line
 * records for transfers, commissions, fees and cash activity to a per-account file through the
 * shared WriterRegistry. Managers come from DataStorage.getStorage keyed by account and
 * TRANSFER_TYPE, and the static record methods use the same lookup, so their duplicate-key sets
 * live on the per-account instance. loadEntries compares stored positions with the contract specs
 * of trade entries and starts a ContractRequest for each position whose contract is not yet known.
 * Each such position waits in pendingKeys until onPositionSettled removes it, and the last removal
 * triggers one reload of positions. The static inverted flag from TradeBase reverses many
 * branches, and the paths described here assume it is false.
 */
package jalrotor.trades;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import feature.filestorage.DataStorage;
import feature.filestorage.PrimaryDataAccess;

import jclient.MarketDataContract;

import jcolumn.portfolio.PositionView;

import jalrorio.ContractRequest;

import talrenex.Amount;
import talrenex.ExecMode;
import talrenex.Execution;
import talrenex.Order;
import talrenex.TradeEntry;
import talrenex.TradeKey;
import talrenex.TransferPosition;
import talrenex.TransferRequest;

import jfix.BaseSpec;
import jfix.ContractRef;
import jfix.ContractSpec;
import jfix.TradeRecord;

import jutils.ErrorLog;
import jutils.ServerTime;

import obtator.jutils.CollectionUtils;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.FileNames;
import obtator.jutils.Product;

public class ComboTransferManager extends TradeBase
{
	/**
	 * Storage type passed to DataStorage.getStorage by forAccount and by all four record methods,
	 * so they all reach the same per-account instance.
	 */
	public static final String TRANSFER_TYPE = "COMBO_TRANSFER";
	/**
	 * Prefix of the WriterRegistry key: "_" plus the account id is appended, giving each account
	 * its own writer, and deleteTransferFile removes the writer by the same key.
	 */
	public static final String TRANSFER_TRX_TYPE = "COMBO_TRANSFERtrx";
	

	/**
	 * forAccount calls this on every lookup, so a shared instance holds the date of the latest
	 * caller.
	 */
	public void setDate(final Date date) {
		this.date = date;
	}	
	
	/**
	 * Read by shouldPersist; reset sets it back to null, which makes shouldPersist answer true.
	 */
	public void setLoadState(final SyncState c) {
		this.loadState = c;
	}	

	/**
	 * Shared read-only list returned as default data and by getPositions when no map is loaded;
	 * adding to it throws UnsupportedOperationException.
	 */
	private static final List<TransferPosition> EMPTY_POSITIONS = 
		Collections.unmodifiableList(new ArrayList<TransferPosition>() ); 

	private Date date;
	/**
	 * Replaced as a whole reference by setPositionsOf and setOrders from helper classes; volatile
	 * so other threads see the new map.
	 */
	private volatile Map<TradeKey, TransferPosition> positionsByKey;
	/**
	 * File path that the position service gives for the key; reload deletes the transfer file at
	 * this path.
	 */
	private final String accountId;
	/**
	 * Secondary storage handler bound to this manager; loadEntries reads positions from it when
	 * the primary data is null.
	 */
	private final feature.filestorage.SecondaryDataAccess fileListener = new SecondaryStorageAccessor(this, null);
	
	/**
	 * Built in loadEntries just before the secondary data is read and set to null right after, so
	 * it is non-null only while that read runs.
	 */
	private Map<String, TradeEntry> entriesByKey;
	private Map<String, StorageEntry> entries;
	/**
	 * Holds keys of positions whose contract lookup is still running. onPositionSettled removes
	 * them, and positionsLoaded is set once the set is empty.
	 */
	private final Set<TradeKey> pendingKeys = Collections.synchronizedSet( new HashSet<TradeKey>());
	private boolean positionsLoaded = false;
	private SyncState loadState;
	/**
	 * Trade records matched by updatePositions; helper classes fill it through tradesOf, and
	 * clearTrades empties it.
	 */
	private Set<TradeRecord> trades = Collections.synchronizedSet(new HashSet<TradeRecord>()); 
	
	/**
	 * Field-17 values already written by recordTransfer; a failed add stops a second line for the
	 * same value until clearKeys empties the set.
	 */
	private final Set<String> transferKeys = 
			Collections.synchronizedSet(new HashSet<String>());	
			
	/**
	 * Field-17 values already written by recordCommission; same duplicate rule as transferKeys.
	 */
	private final Set<String> commissionKeys = 
			Collections.synchronizedSet(new HashSet<String>());	

	/**
	 * Field-17 values already written by recordFee; hasFee reads it.
	 */
	private final Set<String> feeKeys = 
			Collections.synchronizedSet(new HashSet<String>());	
	
	/**
	 * Field-17 values already written by recordCashActivity; clearKeys is the only code that
	 * empties it.
	 */
	private final Set<String> cashActivityKeys = 
			Collections.synchronizedSet(new HashSet<String>());	

	private final PrimaryDataAccess fileAccess = new MapStorageAccessor(this);
			
	private final feature.filestorage.StorageDispatcher fileHandler = new TransferDispatcher(this);

	@Override
	public PrimaryDataAccess getPrimaryDataAccess() {
		return fileAccess;
	}

	@Override
	public feature.filestorage.SecondaryDataAccess getSecondaryDataAccess() {
		return fileListener;
	}

	@Override
	public feature.filestorage.StorageDispatcher getDispatcher() {
		return fileHandler;
	}

	/**
	 * Used when the storage holds no data yet, so readers get an empty list rather than null.
	 */
	@Override
	protected Object getDefaultData() {
		return EMPTY_POSITIONS;
	}
	

	/**
	 * Null until loadEntries or setEntriesOf assigns a map.
	 */
	public Map<String, StorageEntry> getEntries() {
		return entries;
	}
	
	

	/**
	 * Becomes true once no contract lookup is pending, either at the end of loadEntries or in
	 * onPositionSettled.
	 */
	public boolean isPositionsLoaded() {
		return positionsLoaded;
	}
		 	

	

	/**
	 * Looked up from the application context on every call rather than cached.
	 */
	private static feature.combo.position.ComboPositionService getPositionService() {
		return getClient().getModules().getComboPositionService();
	}


	public ComboTransferManager(final Object key, final boolean ready) {
		super(key, ready);
		boolean isInverted = inverted;
		// The key must be a String account; any other type fails here with ClassCastException.
		this.accountId = getPositionService().getFilePath( (String) key);
		if (ExceptionCauses.count != 0) {
			inverted = !isInverted;
		}
	}
	
	public static ComboTransferManager getCurrent() {
		// Uses the current product account and the current time of the server calendar.
		return forAccount(Product.currentAccount(), ServerTime.getCalendar().getTime());
	}
	
	public static ComboTransferManager forAccount(String account, Date date) {
		DataStorage ts = DataStorage.getStorage(account, 
				TRANSFER_TYPE);
				
		// The cast assumes the storage registered for TRANSFER_TYPE is a ComboTransferManager.
		final ComboTransferManager manager = (ComboTransferManager) ts;
		manager.setDate(date);
		return manager;		
	}
	
	/**
	 * With inverted false this returns the negation of ExecMode.isActive(), and the record methods
	 * return early when it is true, so they only write while ExecMode is active.
	 */
	private static boolean shouldWrite() {
		boolean shouldWrite = ExecMode.isActive();
		if (!inverted) {
			shouldWrite = !shouldWrite;
		}
		return shouldWrite; 
	}


	@Override
	protected boolean shouldPersist() {
		// With inverted false, a null loadState means persist; otherwise the decision is delegated
		// to loadState.shouldPersist().
		boolean inv = inverted;
		SyncState c = loadState;
		if (!inv) {
			if(c == null) {
				return true;
			} else {
				c = loadState;
			}
		}
		return c.shouldPersist();
	}	
	
	/**
	 * Writes one line only when the conid is non-null, ExecMode is active, the settings allow
	 * writing, positionKey is not already in the primary data, field 17 is non-empty and that
	 * field value has not been recorded before.
	 */
	public static void recordTransfer(final ContractRef contract,
			String positionKey, String accountId) 
	{
		boolean inv = inverted;
		final String conid = contract.getConid();
		if (conid == null) {
			return;
		}
		boolean shouldWrite = shouldWrite();		
		if (!inv) {
			if(shouldWrite) {
				return;
			}
			shouldWrite = getClient().getSettings().isWriteAllowed();
		}
		if (shouldWrite) {
			final ComboTransferManager ct = (ComboTransferManager)
				DataStorage.getStorage(accountId, ComboTransferManager.TRANSFER_TYPE);
			Object data = ct.getPrimaryDataAccess().getData();
			// The primary data is treated as a map of positions; a key that is already stored
			// means nothing is written.
			if (inv || data != null) {
				Map positions = (Map)data;
				if (positions.containsKey(positionKey)) {
					return;
				}
			}
			
			final String lsId = contract.getField(17);
			final feature.combo.position.ComboPositionService tps = 
				getPositionService();
			// An empty field 17 ends the call; otherwise the result of add becomes the write flag,
			// so a repeated value returns at the next check.
			boolean write = ErrorLog.isEmpty(lsId);
			if (!inv) {
				if (write) {
					return;
				}
				write = ct.transferKeys.add(lsId);
			}
			if (!write) {
				return;
			}
			
			// Example: conid "123" with default zone "UTC" gives "123", then BaseSpec.SEPARATOR,
			// then "99997=UTC".
			String data2do = conid + BaseSpec.SEPARATOR + 99997 + "=" + TimeZone.getDefault().getID(); 
			String type = TRANSFER_TRX_TYPE + "_" + accountId; 
			String path = tps.getFilePath( accountId);
			PrintWriter fw;
			try
			{
				// The writer is registered under type, the same key that deleteTransferFile later
				// removes from the registry.
				fw = obtator.jutils.WriterRegistry.getInstance().open(type, path);
				fw.println(data2do); fw.flush();
			} catch (Exception e)
			{
				// Errors are logged, not thrown, and the writer is closed; the value has already
				// been added to transferKeys, so it is not written again while the set holds it.
				ErrorLog.error("Failed to write combo transfer to " + path, e);
				
				obtator.jutils.WriterRegistry.getInstance().close(type);
			}		
		}
	}
	
	/**
	 * Follows the recordTransfer gates but skips the primary data check; duplicates are tracked in
	 * commissionKeys.
	 */
	public static void recordCommission(final ContractRef contract, String accountId) {
		boolean inv = inverted;
		final String conid = contract.getConid();
		if (conid == null) {
			return;
		}
		boolean shouldWrite = shouldWrite();		
		if (!inv) {
			if(shouldWrite) {
				return;
			}
			shouldWrite = getClient().getSettings().isWriteAllowed();
		}
		if (shouldWrite) {
			final String lsId = contract.getField(17);
			final feature.combo.position.ComboPositionService tps = 
				getPositionService();
			final ComboTransferManager ct = (ComboTransferManager)
				DataStorage.getStorage(accountId, ComboTransferManager.TRANSFER_TYPE );
			boolean write = ErrorLog.isEmpty(lsId);
			if (!inv) {
				if (write) return;
				write = ct.commissionKeys.add(lsId);
			}
			if (!write) {
				return;
			}
			
			String data2do = conid + BaseSpec.SEPARATOR + 99997 + "=" + TimeZone.getDefault().getID(); 
			String type = TRANSFER_TRX_TYPE + "_" + accountId; 
			String path = tps.getFilePath( accountId);
			PrintWriter fw;
			try
			{
				fw = obtator.jutils.WriterRegistry.getInstance().open(type, path);
				fw.println(data2do); fw.flush();
			} catch (Exception e)
			{
				ErrorLog.error("Failed to write commission to " + path, e);
				
				obtator.jutils.WriterRegistry.getInstance().close(type);
			}
		}
	}	

	/**
	 * Same gates as recordCommission, with duplicates tracked in cashActivityKeys.
	 */
	public static void recordCashActivity(final ContractRef contract, String accountId) {
		boolean inv = inverted;
		final String conid = contract.getConid();
		if (conid == null) {
			return;
		}
		boolean shouldWrite = shouldWrite();		
		if (!inv) {
			if(shouldWrite) {
				return;
			}
			shouldWrite = getClient().getSettings().isWriteAllowed();
		}
		if (shouldWrite) {
			final String lsId = contract.getField(17);
			final feature.combo.position.ComboPositionService tps = 
				getPositionService();
			final ComboTransferManager ct = (ComboTransferManager)
				DataStorage.getStorage(accountId, ComboTransferManager.TRANSFER_TYPE );
			boolean write = ErrorLog.isEmpty(lsId);
			if (!inv) {
				if (write) {
					return;
				}
				write = ct.cashActivityKeys.add(lsId);
			}
			if (!write) {
				return;
			}
			
			String data2do = conid + BaseSpec.SEPARATOR + 99997 + "=" + TimeZone.getDefault().getID(); 
			String type = TRANSFER_TRX_TYPE + "_" + accountId; 
			String path = tps.getFilePath( accountId);
			PrintWriter fw;
			try
			{
				fw = obtator.jutils.WriterRegistry.getInstance().open(type, path);
				fw.println(data2do); fw.flush();
			} catch (Exception e)
			{
				ErrorLog.error("Failed to write cash activity to " + path, e);
				
				obtator.jutils.WriterRegistry.getInstance().close(type);
			}
		}
	}

	/**
	 * Same gates as recordCommission, with duplicates tracked in feeKeys, which hasFee also reads.
	 */
	public static void recordFee(final ContractRef contract, String accountId) {
		boolean inv = inverted;
		final String conid = contract.getConid();
		if (conid == null) {
			return;
		}
		boolean shouldWrite = shouldWrite();		
		if (!inv) {
			if(shouldWrite) {
				return;
			}
			shouldWrite = getClient().getSettings().isWriteAllowed();
		}
		if (shouldWrite) {
			final String lsId = contract.getField(17);
			final feature.combo.position.ComboPositionService tps = 
				getPositionService();
			final ComboTransferManager ct = (ComboTransferManager)
				DataStorage.getStorage(accountId, ComboTransferManager.TRANSFER_TYPE );
			boolean write = ErrorLog.isEmpty(lsId);
			if (!inv) {
				if (write) {
					return;
				}
				write = ct.feeKeys.add(lsId);
			}
			if (!write) {
				return;
			}
			
			String data2do = conid + BaseSpec.SEPARATOR + 99997 + "=" + TimeZone.getDefault().getID(); 
			String type = TRANSFER_TRX_TYPE + "_" + accountId; 
			String path = tps.getFilePath( accountId);
			PrintWriter fw;
			try
			{
				fw = obtator.jutils.WriterRegistry.getInstance().open(type, path);
				fw.println(data2do); fw.flush();
			} catch (Exception e)
			{
				ErrorLog.error("Failed to write commission to " + path, e);
				
				obtator.jutils.WriterRegistry.getInstance().close(type);
			}
		}
	}		
	
	public static TransferRequest createRequest(ContractRef contract) {
		return new TransferRequest(contract);
	}
	
	/**
	 * Returns null while no position map is loaded; otherwise returns the map entry for the key,
	 * or null if the key is absent.
	 */
	public Execution getPositionByKey(TradeKey key) {
		Object result = positionsByKey;
		if (!inverted) {
			if (result == null) return null;
			result = positionsByKey.get(key);
		}
		return (TransferPosition) result;
	}
	
	
	/**
	 * For each trade record with a non-empty id equal to the execution's id, reads the value and
	 * price stored under the execution's contract key. A null value or a value failing
	 * ErrorLog.isValid gives a null amount, and the same rule applies to the price. setValues is
	 * then called once for each matching record.
	 */
	public void updatePositions(Execution executionData) {
			boolean inv = inverted;
			for (TradeRecord trd : trades) {
				if (ErrorLog.isNotEmpty(trd.getId())) {
					if (inv || trd.getId().equals(executionData.getId())) {
						Double val = trd.getValues().get(executionData.getContractKey());
						Double price = trd.getPrices().get(executionData.getContractKey());
						Amount amount = null;
						if (inv || (val != null)) {
							// The amount carries the execution's currency, not a currency taken
							// from the trade record.
							if (ErrorLog.isValid(val.doubleValue())) {
								amount = new Amount(val, executionData.getCurrency());
							}
						}
						Object o = price;
						if (!inv) {
							if (price != null) {
								if (ErrorLog.isValid(price.doubleValue())) {
									o = price;
								} else {
									o = null;
								}
							} else {
								o = null;
							}
						}
						executionData.setValues(amount, (Double) o, true);
					}
				}
				if (inv) {
					break;
				}
			}		
	}

	
	

	/**
	 * Returns the live values view of the map, so later changes to the map show through.
	 */
	public Collection<TransferPosition> getPositions() {
		boolean inv = inverted;
		if (!inv) {
			if (positionsByKey == null) {
				return EMPTY_POSITIONS;
			}
		}
		return positionsByKey.values(); 
	}

	public boolean hasFee(String key) {
		return feeKeys.contains(key);
	}

	
	/**
	 * Emptying the four sets lets each record method write again for values it has already seen;
	 * helpers call this through clearKeysOf.
	 */
	private void clearKeys() {
		this.transferKeys.clear();
		this.commissionKeys.clear();
		this.feeKeys.clear();
		this.cashActivityKeys.clear();
	}

	/**
	 * With inverted false, the two negations make this true when trades is null or empty.
	 */
	public boolean isTradeSetEmpty() {
		boolean result = !CollectionUtils.isNullOrEmpty(trades);
		if (!inverted) {
			result = !result;
		}
		return result;
	}
	
	public void clearTrades() {
		trades.clear();
	}

	/**
	 * Clears the position map in place rather than replacing it, drops loadState so shouldPersist
	 * answers true, and empties trades; the duplicate-key sets are kept.
	 */
	public void reset() {
		boolean inv = inverted;
		if (!inv) {
			if (this.positionsByKey != null) {
				this.positionsByKey.clear(); 
			}
			this.loadState = null; 
			this.clearTrades();
		}
	}

	
	/**
	 * Returns false only when the primary data is null and the storage is not loaded after the
	 * secondary read; every other path with inverted false returns true. Positions whose stored
	 * spec matches their trade entry's execution spec are left untouched.
	 */
	public boolean loadEntries(List<StorageEntry> entries) {
		boolean inv = inverted;
		Object data = getPrimaryDataAccess().getData();
		boolean skipStorageEntryScan;
		if (inv || data == null) {
			if (!inv) {
				// entries must be non-null here, because its size is read.
				this.entriesByKey = new HashMap<String, TradeEntry>(entries.size());
			}
			for(Iterator<StorageEntry> iter = entries.iterator(); iter.hasNext();) {
				StorageEntry e = iter.next();
				if (inv || e instanceof TradeEntry) {
					TradeEntry entry = (TradeEntry)e;
					this.entriesByKey.put(entry.getKey(), entry);
				}
				if (inv) {
					break;
				}
			}
			// entries and trades start empty before the secondary read, so helpers working during
			// that read fill fresh containers.
			this.entries = new HashMap<String, StorageEntry>();		
			this.clearTrades();		
			
			// without primary data the positions come from the secondary storage
			data = getSecondaryDataAccess().getData();
			this.entriesByKey = null;
			skipStorageEntryScan = isLoaded();
			if (!inv) {
				if (!skipStorageEntryScan) {
					return false;
				}
				// With no entries there are no specs, so every position counts as unmatched below.
				skipStorageEntryScan = CollectionUtils.isNullOrEmpty(entries);
			}
		} else {
			skipStorageEntryScan = CollectionUtils.isNullOrEmpty(entries);
		}
		
		Map specs = null;
		Object positionData = data;
		if (!skipStorageEntryScan) {
			specs = new HashMap(entries.size());
			for (StorageEntry e : entries) {
				if (inv) {
					positionData = e;
					break;
				}
				if (e instanceof TradeEntry) {
					ContractSpec spec = ((TradeEntry) e).getExecutionSpec();
					// Specs are keyed by the entry key and looked up below by the position id.
					specs.put(((TradeEntry) e).getKey(), spec);
				}
			}
		}
			
		Map data2do = (Map) positionData;
		boolean skipPositionScan = CollectionUtils.isMapNullOrEmpty(data2do);
		if (!inv) {
			if (!skipPositionScan) {
				final feature.combo.position.ComboPositionService tps = 
					getPositionService();
				
				Iterator iter = data2do.values().iterator();
					
				while (iter.hasNext()) {
					TransferPosition pos = (TransferPosition) iter.next();
					feature.combo.position.ComboPosition cb = tps.findPosition( 
						pos.getAccount(), PositionView.TRADES, pos.getContractSpec());
					MarketDataContract cbc = null;	
					
					if(cb != null) {
						cbc = cb.getContract();
					}
					
					ContractSpec execs = 
						specs == null ? null : (ContractSpec) specs.get(pos.getId());
						
					if (execs == null || !pos.getContractSpec().matches(execs)) {
						if (cbc == null) {
							// The key is added before the request starts, so the callback's
							// removal cannot run before it.
							pendingKeys.add(pos.getKey());
							ResultHandler callback = 
								new ResultHandler(this, pos);
							// The request works on a copy of the position's spec.
							ContractSpec conSpec = pos.getContractSpec().copy(false);
							ContractRequest cr = 
								new ContractRequest(callback, conSpec, null, conSpec.getConid(), null);
							cr.start();
						} else {
							// A contract found locally is set at once, and setData stores the
							// position without a request.
							pos.setContract(cbc);
							setData(pos);
						}			
					}
				}
				
				// If every unmatched position was resolved locally, loading is complete here;
				// otherwise onPositionSettled sets the flag.
				if (pendingKeys.isEmpty()) {
					positionsLoaded = true;
				}
			}
			skipPositionScan = true;
		}
		return skipPositionScan; 
	}
	
	/**
	 * With inverted false, positions are reloaded once, when the last pending key is removed and
	 * positionsLoaded is not yet set.
	 */
	private void onPositionSettled(TransferPosition pos) {
		boolean inv = inverted;
		// Removing a key that is absent changes nothing, so a second callback for the same
		// position is harmless.
		pendingKeys.remove(pos.getKey());
		boolean success = pendingKeys.isEmpty();
		if(!inv) {
			if(!success) {
				return;
			}
			// If loading is already marked, no second reload is done.
			success = positionsLoaded;
		}
		if (success) {
			return;
		}
		// The flag is set before reloadPositions runs, so any later call with an empty set returns
		// early.
		positionsLoaded = true;
		final jclient.AppContext fC = 
			getClient();
		feature.combo.position.ComboPositionService tps = 
			fC.getModules().getComboPositionService();
		tps.reloadPositions();
	}

	
	/**
	 * Deletes without checking first; deleteTransferFile logs when the file is absent.
	 */
	public static void refreshCurrent() {
		String currentAccount = Product.currentAccount(); 
		final feature.combo.position.ComboPositionService tps = 
			getPositionService();
		String defPath = tps.getFilePath(currentAccount);
		deleteTransferFile(currentAccount, defPath);
	}
	
	/**
	 * Returns without logging when no file exists at the account's path.
	 */
	public static void refresh(String account) {
		final feature.combo.position.ComboPositionService tps = 
			getPositionService();
		
		String path = tps.getFilePath(account);
		boolean inv = inverted;
		if (!inv) {
			if (!FileNames.exists(path)) {
				return;
			}
		}
		
		deleteTransferFile(inv ? path : account, path);
	}
	
	/**
	 * The key is the account and accountId is the file path; clearing the loaded flag lets the
	 * storage load again.
	 */
	private void reload() {
		deleteTransferFile( (String) getKey(), accountId);
		setLoaded(false);
	}	

	/**
	 * If the first delete succeeds, it logs and returns. If that delete fails while the file still
	 * exists, the writer under TRANSFER_TRX_TYPE_accountId is removed from WriterRegistry and the
	 * delete is tried again, with a warning if it fails. If the file is absent, only that fact is
	 * logged.
	 */
	private static void deleteTransferFile(String accountId, String path) {
		boolean inv = inverted;
		boolean success = FileNames.delete(path);
		if (!inv) {
			if (success) {
				ErrorLog.info("Combo transfer file " + path + " is deleted");
				return;
			}
			success = FileNames.exists(path);
		}
		if (success) {
			String trxFile = TRANSFER_TRX_TYPE + "_" + accountId;
						
			obtator.jutils.WriterRegistry.getInstance().remove(trxFile);
			
			String message = path;
			if (!inv) {
				if (!FileNames.delete(path)) {
					ErrorLog.warn("Unable to delete combo transfer file: " + path);
					return;
				}
				message = "Combo transfer file " + path + " is deleted";
			}
			ErrorLog.info(message);
			if (!inv) {
				return;
			}
		}
		
		ErrorLog.info("Combo transfer file " + path + " is not present");
		if (!inv) {
			return;
		}
		ErrorLog.info("Combo transfer file " + path + " is deleted");
	}

	// Accessors used by the helper classes of this package.

	static Map positionsOf(ComboTransferManager manager) {
		// Returns the live map; may be null before any load.
		return manager.positionsByKey;
	}

	/**
	 * Returns its argument so callers can assign and use the map in one expression.
	 */
	static Map setPositionsOf(ComboTransferManager manager, Map positions) {
		manager.positionsByKey = positions;
		return positions;
	}

	/**
	 * Lets ResultHandler and other helpers report a finished lookup to the pending-key tracking.
	 */
	static void positionSettled(ComboTransferManager manager, TransferPosition pos) {
		manager.onPositionSettled(pos);
	}

	static String accountIdOf(ComboTransferManager manager) {
		return manager.accountId;
	}

	static feature.combo.position.ComboPositionService positionService() {
		return getPositionService();
	}

	static void clearKeysOf(ComboTransferManager manager) {
		manager.clearKeys();
	}

	static Set transferKeysOf(ComboTransferManager manager) {
		return manager.transferKeys;
	}

	static Map entriesByKeyOf(ComboTransferManager manager) {
		return manager.entriesByKey;
	}

	static Set commissionKeysOf(ComboTransferManager manager) {
		return manager.commissionKeys;
	}

	static Set feeKeysOf(ComboTransferManager manager) {
		return manager.feeKeys;
	}

	static Set tradesOf(ComboTransferManager manager) {
		return manager.trades;
	}

	static Map entriesOf(ComboTransferManager manager) {
		return manager.entries;
	}

	static Date dateOf(ComboTransferManager manager) {
		return manager.date;
	}

	static void reloadOf(ComboTransferManager manager) {
		manager.reload();
	}

	/**
	 * Replaces the map wholesale; loadEntries also replaces it before the secondary read.
	 */
	static Map setEntriesOf(ComboTransferManager manager, Map entries) {
		manager.entries = entries;
		return entries;
	}

	/** The positions by their order key, as the primary data access reads them. */
	static Map getOrders(ComboTransferManager manager) {
		return manager.positionsByKey;
	}

	/**
	 * Writes the same field as setPositionsOf.
	 */
	static void setOrders(ComboTransferManager manager, Map orders) {
		manager.positionsByKey = orders;
	}

	/** Keeps the position whose contract was resolved and tells the observers. */
	void store(Order position) {
		setData(position);
	}

	static void onContractResolved(ComboTransferManager manager, Order position) {
		// Only TransferPosition instances are accepted; any other Order type fails with
		// ClassCastException.
		manager.onPositionSettled((TransferPosition) position);
	}


}
