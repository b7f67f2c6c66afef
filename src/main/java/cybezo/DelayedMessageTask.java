/*
 * Shows a delayed-data message in two places: through the query manager's showMessage and, when
 * present, through its DelayedNotifier.
 */
package cybezo;

import solleza.delayed.DelayedNotifier;

import jutils.ErrorLog;

class DelayedMessageTask implements Runnable {
    final String text;
    final DelayedQueryCallback owner;

    DelayedMessageTask(DelayedQueryCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        boolean bypass = IndicativeContractCache.bypass;
        DelayedMessageTask task = this;
        if (!bypass) {
            // When ErrorLog.isNotEmpty rejects the text, nothing is shown in either place.
            if (!ErrorLog.isNotEmpty(task.text)) {
                return;
            }

            this.owner.owner.showMessage(this.text);
            task = this;
        }

        DelayedNotifier notifier = DelayedQueryManager.getNotifier(task.owner.owner);
        if (!bypass) {
            // A manager without a notifier still shows the message through showMessage; only the
            // notifier step is skipped.
            if (notifier == null) {
                return;
            }

            notifier = DelayedQueryManager.getNotifier(this.owner.owner);
        }

        notifier.show(this.text);
    }
}
