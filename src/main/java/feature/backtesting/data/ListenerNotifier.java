/*
 * Runnable that gives the owning TemplateRemoveTask's template to each element of the list; the
 * raw list is cast to RuleContentHolder, so any other element type throws ClassCastException
 * inside the loop.
 */
package feature.backtesting.data;

import java.util.List;

import feature.portfoliobuilder.ui.RuleContentHolder;

// 将模板交给所有监听者
class ListenerNotifier implements Runnable {
    final List codes;
    final TemplateRemoveTask owner;

    ListenerNotifier(final TemplateRemoveTask partitionLoadTask, final List partitionListeners) {
        this.owner = partitionLoadTask;
        this.codes = partitionListeners;
    }

    @Override
    public void run() {
        for (final RuleContentHolder listener : ((List<RuleContentHolder>) codes)) {
            listener.setTemplate(owner.template);
        }
    }
}
