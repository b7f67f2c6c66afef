/*
 * Background task that deletes a template after the user confirms. doWork fails at once when the
 * template has no partition; otherwise it hands a ScheduledRefreshTask to ErrorLog.invokeLater,
 * and helper tasks reach the confirm step and the task's completion through the static entry
 * points. A declined dialog completes with FALSE; an accepted one asks TemplateManager to delete
 * with a TemplateDeleteCallback.
 */
package feature.backtesting.data;

import feature.messages.dialog.ConfirmDialog;
import feature.partitions.Partition;

import java.awt.Component;

import jutils.ErrorLog;
import jutils.async.BackgroundTask;

import trader.common.tag.Tags;

class TemplateDeleteTask extends BackgroundTask<Boolean, String> {
    private final BacktestingToolTemplate template;
    private final Partition partition;
    private final Component parent;
    
    public TemplateDeleteTask(TemplateManager manager, BacktestingToolTemplate task, Component c) {
        super();
        this.owner = manager;
        template = task;
        // The partition is captured now, so doWork checks the partition the template had at
        // construction.
        partition = task.getPartition();
        parent = c;
    }
    
    @Override
    protected void doWork() {
        if (partition == null) {
            fail(Tags.NO_PARTITION.getText());
            return;
        }
        ErrorLog.invokeLater(new ScheduledRefreshTask(this));
    }

    private void verifyAndProceed() {
        boolean confirm = ConfirmDialog.confirm(ErrorLog.getWindow(parent), Tags.TEMPLATE_MESSAGE.format(new String[]{template.getName()}));
        if (!confirm) {
            complete(Boolean.FALSE);
            return;
        }
        TemplateManager.deleteTemplate(owner, template, new TemplateDeleteCallback(this));
    }

    // Entry points for the helper tasks of this package
    static void verify(TemplateDeleteTask task) {
        task.verifyAndProceed();
    }

    /** Asks for the approval and deletes, as {@link #verify}. */
    static void runVerifyStep(TemplateDeleteTask task) {
        task.verifyAndProceed();
    }

    static void completeTask(TemplateDeleteTask task, Object result) {
        task.complete(result);
    }

    static void failTask(TemplateDeleteTask task, String message) {
        task.fail(message);
    }

    final TemplateManager owner;
}
