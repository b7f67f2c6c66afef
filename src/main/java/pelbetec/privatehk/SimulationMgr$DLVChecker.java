package pelbetec.privatehk;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import elradex.Decimals;
import jclient.AppContext;
import jclient.Contract2;
import cybezo.OrderLookup;
import jutils.ErrorLog;
import jutils.thread.BoundedQueue;
import optionmodel.order.OrderHolder;

/**
 * Base for hotkey actions that compare a generated tick midpoint with a value taken from the
 * contract's decimals, then log the result.
 */
abstract class SimulationMgr$DLVChecker extends PrivateHotkeyAction {
    /**
     * Keeps up to 200 recent check lines, passed on through LoggingStringListener.
     */
    BoundedQueue<String> m_logQueue =
        new BoundedQueue<String>(200, new LoggingStringListener(this));

    /**
     * MIS_VALUE if either mid is missing, OFF_SIGN if the signs differ, OFF_PCT if they differ by
     * 1% or more (exactly 1% counts), else OK. Example: 101.5 against 100 gives 0.015, so OFF_PCT.
     */
    private String deviationStatus(double genTickMid, double credManMid) {
        boolean bypass = PrivateHotkeyAction.bypassChecks;
        int cmp = ErrorLog.isMissing(genTickMid) ? 1 : 0;
        if (!bypass) {
            if (cmp != 0) {
                return "MIS_VALUE";
            }
            cmp = ErrorLog.isMissing(credManMid) ? 1 : 0;
        }
        if (!bypass) {
            if (cmp != 0) {
                return "MIS_VALUE";
            }
            double product = genTickMid * credManMid;
            cmp = product < 0.0D ? -1 : product == 0.0D ? 0 : 1;
        }
        if (!bypass) {
            if (cmp < 0) {
                return "OFF_SIGN";
            }
            double deviation = Math.abs(genTickMid / credManMid - 1.0D);
            cmp = deviation > 0.01D ? 1 : deviation == 0.01D ? 0 : -1;
        }
        if (cmp >= 0) {
            return "OFF_PCT";
        }
        return "OK";
    }

    private void logDlvCheck(Contract2 contract, double genTickMid) {
        boolean bypass = PrivateHotkeyAction.bypassChecks;
        Contract2 cc = contract;
        OrderLookup lookup = app().services().orderLookup();
        // The routing contract stays the input contract unless the lookup holds a non-empty order
        // for it.
        if (bypass || lookup.contains(contract)) {
            OrderHolder order = lookup.get(contract);
            if (bypass || !OrderHolder.isEmpty(order)) {
                cc = order.getContract();
            }
        }
        Decimals decimals = contract.getDetails().getDecimals();
        // UNLIMITED decimals give Double.MAX_VALUE, so the ratio is near zero and a positive
        // genTickMid reports OFF_PCT.
        double credManMid =
            bypass || decimals != Decimals.UNLIMITED ? decimals.getLimit() :
            Double.MAX_VALUE;
        String status = deviationStatus(genTickMid, credManMid);
        String m =
            ErrorLog.join(",", Arrays.asList("DLV_CHECK", status, contract.getSymbol(), contract.getConId(),
                                             contract.getExchange(), contract.getCurrency(),
                                             contract.getSecType(), "Routing", cc.getConId(), "GenTick", genTickMid,
                                             "CreditMan", credManMid));
        // Each line goes both to the error log and to the bounded queue.
        ErrorLog.log(m);
        m_logQueue.push(m);
    }

    public SimulationMgr$DLVChecker(String label) {
        super(label);
    }

    /**
     * At most one check per contract per checkSet; excluded contracts and ones already in the set
     * are skipped.
     */
    protected final void scheduleCheck(Contract2 contract, Set<Contract2> checkSet) {
        boolean bypass = PrivateHotkeyAction.bypassChecks;
        boolean excluded = Contract2.isExcluded(contract);
        if (bypass) {
            return;
        }
        if (excluded || !checkSet.add(contract)) {
            return;
        }
        int latency = 1;
        // UNLIMITED decimals first need a request, so the price task waits 6 s instead of 1 ms.
        if (contract.getDetails().getDecimals() == Decimals.UNLIMITED) {
            app().executor().submit(new DlvRequestTask(this, contract));
            latency = 6000;
        }
        app().executor().scheduler().
            schedule(new DlvPriceTask(this, contract), latency, TimeUnit.MILLISECONDS);
    }

    static AppContext session() {
        return app();
    }

    /**
     * Static bridge that lets helper tasks reach the private instance method.
     */
    static void logDlvCheck(SimulationMgr$DLVChecker checker, Contract2 contract, double genTickMid) {
        checker.logDlvCheck(contract, genTickMid);
    }
}
