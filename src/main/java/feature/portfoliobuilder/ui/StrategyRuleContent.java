package feature.portfoliobuilder.ui;

import feature.backtesting.data.BacktestingToolTemplate;

/**
 * The content of a strategy rule: the template that the rule runs. Content without a template is
 * empty; content marked changed tells its holder that the template was edited.
 */
public class StrategyRuleContent {
    /** A rule without a template. */
    public static final StrategyRuleContent EMPTY = new StrategyRuleContent();

    private final BacktestingToolTemplate m_template;
    private boolean m_changed;

    public StrategyRuleContent() {
        this(null);
    }

    public StrategyRuleContent(BacktestingToolTemplate template) {
        m_template = template;
    }

    public static boolean isEmpty(StrategyRuleContent content) {
        return content == null || content.m_template == null;
    }

    public BacktestingToolTemplate getTemplate() {
        return m_template;
    }

    /**
     * True when the rule has a template that can run.
     */
    public boolean isReady() {
        return m_template != null && m_template.isValid();
    }

    public void setChanged(boolean changed) {
        m_changed = changed;
    }
}
