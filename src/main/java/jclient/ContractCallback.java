package jclient;

import elrelin.ProcessEvent;
import elrelin.SecDef;

/**
 * Takes the contracts that a contract request found; by default they are added to the
 * application's contract directory.
 */
public class ContractCallback implements ProcessCallback {

    /**
     * @param request the request that the contracts answer
     */
    ContractCallback(ContractRequest request) {
    }

    protected ContractCallback() {
    }

    @Override
    public void process(ProcessEvent event) {
        ContractDirectory directory = AppContext.getInstance().getContractDirectory();
        for (SecDef secDef : event.getSecDefs()) {
            directory.create(secDef);
        }
    }
}
