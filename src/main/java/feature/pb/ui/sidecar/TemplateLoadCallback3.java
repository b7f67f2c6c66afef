package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import jutils.async.ResultCallback;

/**
 * On success it displays back-testing template.
 * 
 *
 */
class TemplateLoadCallback3 implements ResultCallback<BacktestingToolTemplate> {

    final SeparatorLabel host;

    TemplateLoadCallback3(SeparatorLabel host) {
        this.host = host;
    }

    @Override
    public void onFailure(Throwable e) {
        host.panel.showError(e);
    }

    @Override
    public void onSuccess(BacktestingToolTemplate result) {
        // only shows the template if it changed
        if (result == BacktestingToolPanel.getTemplate(host.panel)) {
            return;
        }
        host.panel.getDialog().setContent(new StrategyRuleContent(result));
        host.panel.getDialog().dispose();
    }
}
