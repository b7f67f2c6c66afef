/*
 * Runs one update pass for the table's owner: first the provider, if there is one, updates the
 * table's target, then the chain source updates with the table's callback.
 */
package trader.option.gui;

class ChainRefreshTask implements java.lang.Runnable {

    final OptionChainTable table;

    ChainRefreshTask(OptionChainTable owner) { 
        table = owner;
    }

    @Override
    public void run() {

        if (OptionChainTable.getOwner(table).hasProvider()) OptionChainTable.getOwner(table).getProvider().update(OptionChainTable.getTarget(table));
        OptionChainTable.getOwner(table).getChainSource().update(OptionChainTable.getCallback(table));
    }
}
