/*
 * Shows the text chosen by ProbabilityLabStatusTask as a notification over the main window of the
 * tab's workspace. The text is formatted with one argument, the contract's description from
 * StyleDecoratedRenderer, and the controller and contract are read through the parent task.
 */
package feature.probabilitylab;

import jcolumn.style.StyleDecoratedRenderer;

import veldaren.Notifications;

import trader.common.TabTask;
import trader.common.TaskContext;
import trader.common.tag.TextTag;

class ProbabilityLabTextCopier implements TabTask {

    final TextTag text;
    final ProbabilityLabStatusTask parent;

    ProbabilityLabTextCopier(
            ProbabilityLabStatusTask parent, TextTag text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public void execute(TaskContext data) {
        Notifications.show(
                this.parent.owner.getTabFrame().getWorkspace().getMainFrame().getWindow(),
                this.text.format(new String[]{
                        StyleDecoratedRenderer.getTextContractDesc(this.parent.position)
                }),
                true);
    }
}
