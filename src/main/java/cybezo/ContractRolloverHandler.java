/*
 * Handles security definition replies for a contract request and turns them into contract
 * replacements, rollovers or spread updates for a ContractRolloverListener. process builds a
 * contract from each returned sec def and queues a RolloverTask through ErrorLog.submit, named
 * with the listener-based log prefix. If a pending contract was set beforehand, the reply is a
 * rollover from that contract and uses only its first sec def. Each rollover increments a counter,
 * and when the counter equals the request count a SecDefUpdateTask is queued. Main contract
 * replies and custom spreads are also handed off as named tasks instead of being applied inline.
 */
package cybezo;

import feature.customspread.CustomSpread;
import feature.customspread.CustomSpreadListener;

import java.awt.Window;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractRequest;
import jclient.ContractRequestHandler;
import jclient.RequestContext;

import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.SecDef;
import elrelin.SecDefListener;

import jutils.ErrorLog;
import jutils.health.NamedTask;

import obtator.jutils.ExceptionCauses;

public class ContractRolloverHandler extends ContractRequestHandler implements SecDefListener, CustomSpreadListener {
    private final ContractRolloverListener listener;
    private final AppContext client;
    private final String logPrefix;
    /**
     * Set by setPendingContract and cleared by the next process call; a non-null value there marks
     * that reply as a rollover.
     */
    private MarketDataContract pendingContract;
    /**
     * Counts process calls that were rollovers; compared with getRequestCount to decide when to
     * queue the SecDefUpdateTask.
     */
    private int rolloverCount;

    public ContractRolloverHandler(AppContext client, ContractRolloverListener listener) {
        this.listener = listener;
        this.client = client;
        // The prefix is the listener's string form plus '#', so task names read like
        // <listener>#rollover or <listener>#spread.
        this.logPrefix = listener + "#";
    }

    @Override
    public void process(ProcessEvent event) {
        boolean bypass = IndicativeContractCache.bypass;
        SecDefList secDefs = event.getSecDefs();
        int count = secDefs.size();
        int remaining = count;
        if (!bypass) {
            // An empty reply is only logged and still falls through, so the rollover counter and
            // the SecDefUpdateTask check below still run.
            if (remaining <= 0) {
                ErrorLog.error("No sec def back from ccp for " + this.listener);
            }

            remaining = 0;
        }

        // The pending contract is taken and cleared before any other work, so it applies to this
        // reply only.
        MarketDataContract previous = this.pendingContract;
        int rollover = previous != null ? 1 : 0;
        this.pendingContract = null;
        int mode = rollover;
        int limit;
        if (!bypass) {
            if (mode != 0) {
                // a rollover uses only the first sec def
                int first = count;
                int second = 1;
                if (!bypass) {
                    if (first > second) {
                        ErrorLog.warn("More than one secDefs returned for rollover, using 1st");
                    }

                    first = 1;
                    second = count;
                }

                // Worked case: three sec defs with a pending contract give first=1 and second=3,
                // so limit=min(1,3)=1 after the warning; zero sec defs give limit 0.
                limit = Math.min(first, second);
                ++this.rolloverCount;
                if (bypass) {
                    mode = count;
                    limit = mode;
                }
            } else {
                // For a plain replace, every sec def gets its own task; for example, five sec defs
                // queue five replace tasks.
                mode = count;
                limit = mode;
            }
        } else {
            limit = mode;
        }

        int i = 0;

        while(true) {
            if (i < limit) {
                SecDef sec = secDefs.get(i);
                // The previous pending contract travels with each new contract as the old side of
                // a rollover.
                MarketDataContract newContract = this.client.contractFactory().create(sec);
                if (bypass) {
                    break;
                }

                ErrorLog.submit(new NamedTask(this.logPrefix + (rollover != 0 ? "rollover" : "replace"), new RolloverTask(this, rollover != 0, newContract, previous)));
                ++i;
                if (!bypass) {
                    continue;
                }
            }

            // Reached after the loop even when no sec def was processed. For example, with two
            // requests the task is queued on the second rollover reply.
            if (this.rolloverCount == this.getRequestCount()) {
                ErrorLog.submit(new NamedTask(this.logPrefix + "updateWithSecDef", new SecDefUpdateTask(this)));
            }
            break;
        }

        if (ExceptionCauses.state != 0) {
            IndicativeContractCache.bypass = !bypass;
        }

    }


    @Override
    public Window getOwnerWindow() {
        return this.listener.getWindow();
    }


    @Override
    public void onMainContractSecDefs(ContractRequest request, SecDefList secDefs, RequestContext context) {
        // An empty main contract reply is only logged; otherwise MainContractUpdateTask later
        // applies just the first sec def.
        if (!IndicativeContractCache.bypass) {
            if (secDefs.size() == 0) {
                ErrorLog.error("Error: no sec defs");
            } else {
                ErrorLog.submit(new NamedTask(this.logPrefix + "updateMainContract", new MainContractUpdateTask(this, secDefs)));
            }
        }

    }


    @Override
    public boolean isActive() {
        return true;
    }


    @Override
    public void setPendingContract(MarketDataContract contract, ProcessEvent event) {
        // Only the contract is stored and the event is ignored; the next process call treats its
        // reply as a rollover from this contract.
        this.pendingContract = contract;
    }


    @Override
    public void handleCustomSpread(ContractRequest request, CustomSpread spread) {
        boolean bypass = IndicativeContractCache.bypass;
        // A null spread is ignored. A loaded spread's task is submitted right away; otherwise the
        // same task is handed to whenLoaded.
        if (spread != null) {
            NamedTask task = new NamedTask(this.logPrefix + "spread", new SpreadUpdateTask(this, spread));
            CustomSpread target = spread;
            if (!bypass) {
                if (target.isLoaded()) {
                    ErrorLog.submit(task);
                    if (!bypass) {
                        return;
                    }
                }

                target = spread;
            }

            target.whenLoaded(task);
        }

    }

    private void updateContract(SecDef secDef) {
        MarketDataContract contract = this.client.contractFactory().create(secDef);
        // A null result from the contract factory means no replacement is reported to the
        // listener.
        if (contract != null) {
            this.listener.onReplaceContract(contract);
        }

    }

    /**
     * These static accessors let the task classes in this package reach the private listener and
     * the private updateContract.
     */
    static ContractRolloverListener getListener(ContractRolloverHandler handler) {
        return handler.listener;
    }

    static void updateContract(ContractRolloverHandler handler, SecDef secDef) {
        handler.updateContract(secDef);
    }
}
