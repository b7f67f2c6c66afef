package jclient;

import elrelin.ProcessEvent;
import elrelin.SecDef;

/**
 * Takes the answer to the lookup of one contract: the first definition found, or a reject when the
 * server found none.
 */
public abstract class SecDefHandler implements ProcessListener {

    public abstract void onReject();

    public abstract void onContractResolved(SecDef secDef);

    @Override
    public void process(ProcessEvent event) {
        if (event.getSecDefs() == null || event.getSecDefs().isEmpty()) {
            onReject();
        } else {
            onContractResolved(event.getSecDefs().get(0));
        }
    }
}
