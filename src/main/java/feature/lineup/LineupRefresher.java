/*
 * Runnable queued by IbisTrialListener that re-evaluates whether its panel shows the trading badge
 * and trading button.
 */
package feature.lineup;

class LineupRefresher
            implements Runnable {
        final IbisTrialListener listener;

        LineupRefresher(IbisTrialListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            LineupPanel.refreshTradingVisibility(this.listener.panel);
        }
    }
