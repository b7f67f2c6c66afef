package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.BacktestingToolTemplateList;

/**
 * The default templates of the portfolio builder, which a new strategy starts from.
 */
final class DefaultTemplates {
    private static final DefaultTemplates INSTANCE = new DefaultTemplates();

    private DefaultTemplates() {
    }

    static DefaultTemplates getInstance() {
        return INSTANCE;
    }

    /**
     * The first default template of the current configuration, or a blank template when the
     * configuration has none.
     */
    BacktestingToolTemplate getDefaultTemplate() {
        BacktestingToolTemplateList defaults = BacktestingToolDataManager.getInstance().getSettingsHolder().getDefaultTemplates();
        return defaults.isEmpty() ? new BacktestingToolTemplate() : defaults.get(0);
    }
}
