package jclient.selectmenu;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ContractKey;

import trader.common.data.DataSet;

/**
 * Keeps the data set that was last prepared for each contract of the selection.
 */
public final class OrderSelectionHelper {

    private static final Map<ContractKey, DataSet> s_prepared = new ConcurrentHashMap<>();

    /** Keeps the data set as the one of the contract's key; a null key or data set keeps nothing. */
    static void prepare(DataSet data, ContractKey key) {
        if (data != null && key != null) {
            s_prepared.put(key, data);
        }
    }
}
