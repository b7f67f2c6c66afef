/*
 * Reapplies the event's account spec through PositionPricer when the account changes, but skips
 * this while the context's account state exists and is disabled.
 */
package jtable.row;

import jalrotor.AccountEvent;
import jalrotor.AccountListenerAdapter;
import jalrotor.def.AccountSpec;

class AccountSpecListener extends AccountListenerAdapter {
    final PositionPricer context;

    AccountSpecListener(PositionPricer context) {
        this.context = context;
    }

    @Override
    public void accountChanged(AccountEvent evt) {
        if(PositionPricer.getContext(context).getAccountState() != null && !PositionPricer.getContext(context).getAccountState().isEnabled())
            return;
        // A null event reapplies AccountSpec.NONE.
        AccountSpec spec = evt == null ? AccountSpec.NONE : evt.getSpec();
        PositionPricer.reapplySpec(spec);
    }
}
