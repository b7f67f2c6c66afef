/*
 * Handles a template loaded for the RunHandler's panel. Unless layoutSuppressed is set, a result
 * that is the panel's own template object changes nothing, and a different one is first sent to
 * the sidecar as rule content. The loaded template then copies from the panel's template, and the
 * panel's new and edit buttons are disabled. Errors go to the panel's handleError.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;
import feature.portfoliobuilder.ui.StrategyRuleContent;
import jutils.async.ResultAdapter;

class TemplateLoadCallback extends ResultAdapter<BacktestingToolTemplate> {
    final RunHandler handler;

    TemplateLoadCallback(RunHandler runHandler) {
        this.handler = runHandler;
    }

    @Override
    public void onResult(BacktestingToolTemplate backtestingToolTemplate) {
        BacktestingToolTemplate loadedTemplate = backtestingToolTemplate;
        BacktestingToolTemplate template = BacktestingToolPanel.getTemplate(this.handler.owner);
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            if (loadedTemplate == template) {
                return;
            }
            this.handler.owner.getSidecar().applyRuleContent(new StrategyRuleContent(backtestingToolTemplate));
            loadedTemplate = backtestingToolTemplate;
            template = BacktestingToolPanel.getTemplate(this.handler.owner);
        }
        loadedTemplate.copyFrom(template);
        BacktestingToolPanel.getNewButton(this.handler.owner).setEnabled(false);
        BacktestingToolPanel.getEditButton(this.handler.owner).setEnabled(false);
    }

    @Override
    public void onError(Throwable th) {
        this.handler.owner.handleError(th);
    }
}
