/*
 * Displays a back-testing template in the host owner's dialog when the async result arrives:
 * failures go to the owner's showError, and a successful result replaces the dialog content with a
 * StrategyRuleContent before showing the template.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import jutils.async.ResultCallback;

/**
 * On success it displays back-testing template.
 * 
 *
 */
class TemplateDisplayCallback implements ResultCallback<BacktestingToolTemplate> {

    final ToggleListener host;

    TemplateDisplayCallback(ToggleListener host) {
        this.host = host;
    }

    @Override
    public void onFailure(Throwable e) {
        host.owner.showError(e);
    }

    @Override
    public void onSuccess(BacktestingToolTemplate result) {
        // only shows the template if it changed
        if (result == BacktestingToolPanel.getTemplate(host.owner)) {
            // The check is by identity (==), so an equal but distinct template object is still
            // shown again.
            return;
        }
        host.owner.getDialog().setContent(new StrategyRuleContent(result));
        host.owner.getDialog().showTemplate(result);
    }
}
