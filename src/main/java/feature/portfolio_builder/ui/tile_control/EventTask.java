/*
 * Wraps one FeatureEvent and its view in a Runnable whose run passes the pair to
 * PortfolioBuilderView.handleEvent, so the call can be queued like any other task.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.event.FeatureEvent;

class EventTask implements Runnable {
    private final PortfolioBuilderView owner;
    private final FeatureEvent event;

    EventTask(PortfolioBuilderView owner, FeatureEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        PortfolioBuilderView.handleEvent(owner, event);
    }
}
