package ia.var;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The contracts whose covariances are known, and the listeners told when more become known.
 * A bulk request is answered at once for the contracts already known; the others are reported
 * as they arrive or fail.
 */
public class CovarianceStore {
    private final Set<Integer> ready = new HashSet<>();
    private final Set<Integer> failed = new HashSet<>();
    private final List<CovarianceListener> listeners = new CopyOnWriteArrayList<>();

    /** Reports each of the contracts to the listener once it is known, and keeps it listening. */
    public void requestBulk(Set<Integer> conids, CovarianceListener listener) {
        register(listener);
        for (Integer conid : conids) {
            boolean known;
            boolean bad;
            synchronized (this) {
                known = ready.contains(conid);
                bad = failed.contains(conid);
            }
            if (known)
                listener.onContractReady(new ContractID(conid));
            else if (bad)
                listener.onContractFailed(new ContractID(conid));
        }
    }

    public void register(CovarianceListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /** The listener is done and hears no more. */
    public void resolve(CovarianceListener listener) {
        listeners.remove(listener);
    }

    public void onArrived(ContractID id) {
        synchronized (this) {
            ready.add(id.getConid());
            failed.remove(id.getConid());
        }
        for (CovarianceListener listener : listeners)
            listener.onContractReady(id);
    }

    public void onFailed(ContractID id) {
        synchronized (this) {
            failed.add(id.getConid());
        }
        for (CovarianceListener listener : listeners)
            listener.onContractFailed(id);
    }
}
