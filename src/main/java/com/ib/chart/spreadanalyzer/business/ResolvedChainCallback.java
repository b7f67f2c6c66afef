/*
 * Records the resolved spread model in the context's hierarchy, then passes the same model to the
 * next callback, so the context holds it before the next callback runs.
 */
package com.ib.chart.spreadanalyzer.business;

import jalrotor.models.Callback;

class ResolvedChainCallback implements Callback<feature.spreadanalyzer.SpreadModel> {
    private final com.ib.chart.spreadanalyzer.SpreadContext wrapper;
    private final Callback next;

    ResolvedChainCallback(SpreadAnalyzerServiceImpl owner, com.ib.chart.spreadanalyzer.SpreadContext wrapper, Callback next) {
        this.wrapper = wrapper;
        this.next = next;
    }

    @Override
    public void execute(feature.spreadanalyzer.SpreadModel ecs) {
        wrapper.addHierarchy(ecs);
        next.execute(ecs);
    }
}
