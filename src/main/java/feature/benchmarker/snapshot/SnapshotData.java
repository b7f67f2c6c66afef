package feature.benchmarker.snapshot;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The prices of a set of contracts taken at one time.
 */
public class SnapshotData {
    public static final SnapshotData EMPTY = new SnapshotData(Collections.<ContractID, SnapshotEntry>emptyMap(), 0);

    private final Map<ContractID, SnapshotEntry> entries;
    private final long time;

    public SnapshotData(Map<ContractID, SnapshotEntry> entries, long time) {
        this.entries = Collections.unmodifiableMap(new HashMap<ContractID, SnapshotEntry>(entries));
        this.time = time;
    }

    /** The prices of the contract, or null when the snapshot has none. */
    public SnapshotEntry getEntry(ContractID contractId) {
        return entries.get(contractId);
    }

    /** The prices of the contract with the id, or null when the snapshot has none. */
    public SnapshotEntry getEntry(int conid) {
        return getEntry(new ContractID(conid));
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "SnapshotData " + entries.size() + " entries at " + time;
    }
}
