/*
 * Passes every renderer it receives to the owning feature's contract handling, so the feature
 * reacts to contract changes.
 */
package com.ib.chart.feature.epr;

import com.ib.chart.charting.Renderer;

import jutils.ValueListener;

class EprContractListener implements ValueListener<Renderer> {

    final EprFeature owner;

    EprContractListener(EprFeature owner) {
        this.owner = owner;
    }

    @Override
    public void onValue(Renderer contract) {
        EprFeature.forwardContract(owner, contract);
    }

}
