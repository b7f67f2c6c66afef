package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.def.AccountSpec;

/**
 * Moves a contract's positions to the account spec that books them once partitions back combos
 * out, and remembers whether a mismatch between the two specs was reported already.
 */
public class SpecAdjuster {
    private final Map<AccountSpec, Map<Integer, AccountSpec>> m_placements = new ConcurrentHashMap<AccountSpec, Map<Integer, AccountSpec>>();
    private volatile boolean m_mismatchReported;

    /** Books the contract's positions of the spec under the target spec. */
    public void place(AccountSpec spec, int conid, AccountSpec target) {
        m_placements.computeIfAbsent(spec, k -> new ConcurrentHashMap<Integer, AccountSpec>()).put(Integer.valueOf(conid), target);
    }

    /** The spec that books the contract's positions; the spec itself when none other does. */
    public AccountSpec adjust(int conid, AccountSpec spec) {
        Map<Integer, AccountSpec> placements = spec == null ? null : m_placements.get(spec);
        AccountSpec target = placements == null ? null : placements.get(Integer.valueOf(conid));
        return target == null ? spec : target;
    }

    public boolean isMismatchReported() {
        return m_mismatchReported;
    }

    public void setMismatchReported(boolean reported) {
        m_mismatchReported = reported;
    }
}
