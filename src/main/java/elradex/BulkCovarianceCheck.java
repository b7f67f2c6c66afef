/*
 * Waits for covariance data on a fixed set of contracts and fires a one-shot completion step once
 * each of them has either arrived or failed. requestCovariance stamps the start time and sends one
 * bulk request of the contracts' conids to the feed's CovarianceStore, with this object as the
 * listener. onContractReady and onContractFailed drain pendingIds, and the call that empties it
 * runs onAllReady. onAllReady logs the elapsed time, runs and drops the StepListener, unregisters
 * the contracts that arrived and resolves this listener in the store. register instead marks the
 * check finished with no callback and only registers it with the store.
 */
package elradex;

import com.ib.jolt.ref.contract.ContractID;

import ia.jalvatra.JalvaTra;
import ia.var.CovarianceListener;
import ia.var.CovarianceStore;

import java.util.HashSet;
import java.util.Set;

import jutils.ErrorLog;

class BulkCovarianceCheck extends CovarianceListener {
    private final String label;
    private final JalvaTra jalvaTra;
    private final int totalCount;

    /**
     * Set once, by onAllReady or by register; from then on onAllReady returns at once, so the
     * completion work runs at most once.
     */
    private volatile boolean done = false;
    private volatile StepListener callback;

    private Set<ContractID> pendingIds = new HashSet<ContractID>();
    private Set<ContractID> readyIds = new HashSet<ContractID>();

    private long startTime;

    public BulkCovarianceCheck(JalvaTra jalvaTra, Set<ContractID> ids, String label, StepListener done) {
        this.jalvaTra = jalvaTra;
        this.callback = done;
        this.pendingIds.addAll(ids);
        this.totalCount = pendingIds.size();
        this.label = label;
        this.callback = done;
    }

    @Override
    public void onContractReady(ContractID contractId) {
        // remove returns true only for a contract that is still pending, so a repeated or unknown
        // id never reaches readyIds; failed contracts are never added there, so they are left out
        // of the unregister call.
        if (pendingIds.remove(contractId)) readyIds.add(contractId);
        if (!pendingIds.isEmpty()) return;

        onAllReady();
    }

    @Override
    public void onContractFailed(ContractID contractId) {
        pendingIds.remove(contractId);
        if (!pendingIds.isEmpty()) return;

        onAllReady();
    }

    public void requestCovariance() {
        startTime = System.currentTimeMillis();
        // An empty contract set finishes the check here, before any store call is made.
        if (totalCount == 0) onAllReady();

        final CovarianceStore covariance = jalvaTra.getCovarianceStore();

        if (covariance != null) {
            final Set<Integer> conids = new HashSet<Integer>(pendingIds.size(), 1f);
            for (ContractID contractId : pendingIds) {
                int conid = contractId.getConid();
                conids.add(conid);
            }
            ErrorLog.info("IA: bulk covariance check conids: " + conids);
            covariance.requestBulk(conids, this);
            return;
        }

        ErrorLog.warn("IA: missing CovarianceStore");
    }

    public void register() {
        done = true;
        callback = null;
        CovarianceStore covariance = jalvaTra.getCovarianceStore();
        if (covariance != null) {
            covariance.register(this);
        } else {
            ErrorLog.warn("IA: missing CovarianceStore");
        }
    }

    protected void onAllReady() {
        if (done) return;
        done = true;

        // Elapsed time in seconds; for example, 2500 ms after requestCovariance the log shows
        // t=2.5.
        ErrorLog.info("IA: " + totalCount + " bulk cov checked t=" + ((System.currentTimeMillis() - startTime) / 1000d) + " | " + label);

        if (callback != null) {
            callback.onStepDone();
            callback = null;
        }
        jalvaTra.unregister(readyIds);
        CovarianceStore covariance = jalvaTra.getCovarianceStore();
        if (covariance == null) return;

        covariance.resolve(this);
    }
}
