/*
 * Runnable that fetches a list via TemplateRepository.getValidationMessages, passes it to
 * ErrorLog.runOnEventThread inside a ListenerNotifier, which gives each element the template, and
 * then schedules a SyncCleanupTask through ErrorLog.runLater.
 */
package feature.backtesting.data;

import java.util.List;

import jutils.ErrorLog;

class TemplateRemoveTask implements Runnable {
    final BacktestingToolTemplate template;
    final TemplateDatabaseListener cache;

    TemplateRemoveTask(final TemplateDatabaseListener cache, final BacktestingToolTemplate state) {
        this.cache = cache;
        this.template = state;
    }

    @Override
    public void run() {
        final List listeners = TemplateRepository.getValidationMessages(template);
        ErrorLog.runOnEventThread(
            new

                ListenerNotifier(
                this,
                listeners
            )
        );
        ErrorLog.runLater(
            new SyncCleanupTask(
                this
            )
        );
    }
}
