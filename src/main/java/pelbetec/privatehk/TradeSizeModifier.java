package pelbetec.privatehk;

import java.lang.reflect.Field;
import java.util.ArrayList;

import talrenex.Execution;
import talrenex.TradeKey;
import talrenex.TradeEdit;
import talrenex.TradeListener;

import jfix.InstrumentDetails;

import jutils.ErrorLog;

/**
 * Rewrites ES future executions: sets the private cb field by reflection and replaces the trade's
 * edits with quantity 1.
 */
class TradeSizeModifier implements TradeListener {
    final SimulationMgr.EditEsTradeSizes owner;

    TradeSizeModifier(final SimulationMgr.EditEsTradeSizes action) {
        owner = action;
    }

    public void onClear() {
    }

    public void onTrade(Execution execution, boolean status) {
        try {
            // Only ES futures go further; every other execution returns untouched.
            if ((execution.getSecType() != InstrumentDetails.FUTURE) ||
                !"ES".equals(execution.getSymbol()))
                return;
        } catch (RuntimeException re) {
            throw re;
        }

        try {
            Field field = execution.getClass().
                getDeclaredField("cb");

            field.setAccessible(true);
            field.set(execution, "MIBSX");

            TradeKey key = execution.getKey();
            TradeEdit edit = new TradeEdit(key);
            edit.set("Quantity", "1");

            ArrayList tradeEditList =
                SimulationMgr.EditEsTradeSizes.session().services().trades().tradeEdits().get(key);
            // Earlier edits for this key are dropped, so the new edit is the only one. Any failure
            // here is logged, not thrown.
            tradeEditList.clear();

            tradeEditList.add(edit);
            owner.logger().log("ES FUT trade updated. Please use right click in trades window " +
                                "to access SizeOpMod dialog");
        } catch (Exception ex) {
            ErrorLog.logException(ex);
        }
    }

    public void onRefresh() {
    }
}
