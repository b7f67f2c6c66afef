/*
 * Identifies an instrument by contract ID, upper-cased symbol, product type and detail. Equal keys
 * are interned in a shared unbounded timed cache, so repeated obtain calls return one object. Keys
 * come from a contract ID looked up in the session's contract store, from a SecDef record, or from
 * raw fields. Each key precomputes its hash, a display string and a base string key, and derives
 * its derivative type and lookup code from whether the product is FUT. acquire and release keep a
 * reference count that makes a held key look freshly used to the cache.
 */
package feature.derivatives;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import com.ib.jolt.ref.contract.ContractID;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.InstrumentDetails;

import elrelin.SecDef;

import jutils.ErrorLog;
import jutils.StringUtil;
import jutils.thread.CacheEntry;
import jutils.thread.TimedCache;

/**
 * Interned combination of a contract ID, symbol, product type and detail.
 * Instances are obtained through {@link #obtain} so that equal keys share one object.
 */
public class InstrumentKey implements CacheEntry, Comparable<InstrumentKey> {
	/**
	 * Placed between each pair of fields handed to buildKey.
	 */
	private static final String SEPARATOR = "|";
	/** Hard limit of the key caches */
	protected static final int UNBOUNDED = Integer.MAX_VALUE;
	private static final TimedCache<InstrumentKey, InstrumentKey> INTERNER = new KeyInterner();

	/**
	 * Returns null when the contract store has no such contract; otherwise the key is built from
	 * the stored contract's fields.
	 */
	static InstrumentKey fromId(int contractId) {
		final MarketDataContract contract = getSession().getContractStore().findContract(contractId);
		if (contract == null) {
			return null;
		}
		return obtain(contract.getContractId(), contract.getSymbol(), contract.getSecType(), contract.getDetail());
	}

	static InstrumentKey fromId(ContractID contractId) {
		return fromId(contractId.getConid());
	}

	static InstrumentKey fromRecord(SecDef secDef) {
		String symbol;
		// Falls back to the local symbol when the record's symbol is empty.
		if (ErrorLog.isEmpty(secDef.getSymbol())) {
			symbol = secDef.getLocalSymbol();
		} else {
			symbol = secDef.getSymbol();
		}
		return obtain(secDef.getContractId(), symbol, secDef.getSecType(),
				secDef.getDetail());
	}

	public static InstrumentKey obtain(ContractID contractId,
			String s, InstrumentDetails instrumentType, String specificInstrument) {
		return obtain(contractId.getConid(), s, instrumentType, specificInstrument);
	}

	public static InstrumentKey obtain(int contractId,
			String s, InstrumentDetails instrumentType, String specificInstrument) {
		// A fresh candidate is built on each call and kept only when no equal key is interned yet.
		final InstrumentKey key = new InstrumentKey(contractId, s, instrumentType, specificInstrument);
		InstrumentKey internedKey = null;
		// Locking the interner makes lookup and insert one step, so two threads obtaining equal
		// keys get the same instance.
		synchronized (INTERNER) {
			internedKey = INTERNER.get(key);
			if (internedKey == null) {
				INTERNER.put(key, key);
				internedKey = key;
			}
			// Touching the returned key, whether new or existing, refreshes its last access for
			// the timed cache.
			internedKey.touch();
		}
		return internedKey;
	}

	private static AppContext getSession() {
		return AppContext.getInstance();
	}

	/** Upper-cased symbol */
	private String symbol;
	public String getSymbol() {
		return symbol;
	}

	/** Product security type */
	private InstrumentDetails productType;
	public InstrumentDetails getProductType() {
		return productType;
	}

	/** Derivative type: FOP for a FUT product, OPT otherwise. */
	private final InstrumentDetails resolvedType;
	public InstrumentDetails getResolvedType() {
		return resolvedType;
	}

	private final String detail;
	public String getDetail() {
		return detail;
	}

	private final int contractId;
	public int getContractId() {
		return contractId;
	}

	/** internal lookup code: the detail for a FUT product, empty otherwise */
	private final String lookupKey;
	String getLookupKey() {
		return lookupKey;
	}

	private final String baseKey;
	private final String description;
	/**
	 * Precomputed from contract ID, detail, product type and symbol, the same fields that equals
	 * compares.
	 */
	private int hash;

	public static String buildKey(int contractId, String symbol,
			InstrumentDetails type, String mic, boolean forDerivative) {
		return StringUtil.concat(new Serializable[] { contractId, SEPARATOR,
				symbol, SEPARATOR, type.getCode(), SEPARATOR,
				ErrorLog.nullToEmpty(mic), SEPARATOR, forDerivative });
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public String toString() {
		return description;
	}

	private long lastAccess;
	/**
	 * While above zero, getLastAccess reports the current time instead of the last touch.
	 */
	private final AtomicInteger refCount = new AtomicInteger();

	private InstrumentKey(int contractId, String symbol, InstrumentDetails productType,
			String detail) {
		this.contractId = contractId;
		// A null symbol becomes empty before upper-casing, so symbol is never null.
		this.symbol = ErrorLog.nullToEmpty(symbol).toUpperCase();
		this.productType = productType;
		// Only FUT products keep their detail as the lookup code: a FUT with a null detail gives
		// "", and a non-FUT product gives "" whatever its detail.
		this.lookupKey = productType == InstrumentDetails.FUT ? ErrorLog.nullToEmpty(detail) : "";
		this.detail = detail;
		// The base key leaves out the detail and the description includes it; both pass false as
		// the last field.
		this.baseKey       = buildKey(contractId, this.symbol, productType, "", false);
		this.description = buildKey(contractId, this.symbol, productType, this.detail, false);
		this.hash = ErrorLog.hash(new Comparable[] { this.contractId,
			this.detail, this.productType, this.symbol });
		this.resolvedType = this.productType == InstrumentDetails.FUT ? InstrumentDetails.FOP : InstrumentDetails.OPT;
	}

	/**
	 * Construct the key used in a derivative response.
	 * Returns the base key if the given detail is empty.
	 */
	public String buildKeyFor(String requestedDetail) {
		if (ErrorLog.isEmpty(requestedDetail)) {
			return this.baseKey;
		}
		// Always tagged FUT. The last field is true when this key's product is not FUT, so an OPT
		// product asked for a detail gives a key with that detail and true.
		return buildKey(this.contractId,
				this.symbol, InstrumentDetails.FUT, requestedDetail, this.productType != InstrumentDetails.FUT);
	}

	private void touch() {
		lastAccess = System.currentTimeMillis();
	}

	@Override
	public long getLastAccess() {
		// A held key reports now, so it never appears idle to the cache.
		return refCount.get() > 0 ? System.currentTimeMillis() : lastAccess;
	}

	@Override
	public Comparable<InstrumentKey> getCacheKey() {
		return this;
	}

	@Override
	public void onEvicted() {}

	@Override
	public int compareTo(InstrumentKey o) {
		// Orders by product type, then symbol, then detail with null first, then contract ID.
		int result = productType.compareTo(o.productType);
		if (result == 0) {
			result = symbol.compareTo(o.symbol);
		}
		if (result == 0) {
			result = detail == null ? (o.detail == null ? 0 : -1) : (o.detail == null ? 1 : detail.compareTo(o.detail));
		}
		if (result == 0) {
			result = contractId - o.contractId;
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires the exact class, so an instance of a subclass is never equal.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		final InstrumentKey other = (InstrumentKey) obj;
		return this.contractId == other.contractId &&
				ErrorLog.areEqual(this.detail, other.detail) && ErrorLog.areEqual(this.symbol, other.symbol) &&
				this.productType == other.productType;
	}

	/**
	 * acquire and release must be paired; each acquire keeps the key looking in use until its
	 * matching release.
	 */
	void acquire() {
		refCount.incrementAndGet();
	}

	void release() {
		refCount.decrementAndGet();
	}

	/**
	 * Whether price axis labels of this instrument end with a colon: for a product whose
	 * derivatives carry a detail, such as a future's month, which the label runs on into.
	 */
	public static boolean needsTrailingColon(InstrumentKey key) {
		return key != null && !ErrorLog.isEmpty(key.getDetail());
	}
}
