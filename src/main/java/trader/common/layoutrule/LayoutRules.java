package trader.common.layoutrule;

import jclient.PageModel;

/**
 * Applies layout rules to pages.
 */
public final class LayoutRules
{
    private LayoutRules()
    {
    }

    /** Gives the page the rule and lays its rows out by it. */
    public static void apply(LayoutRule rule, PageModel page)
    {
        page.setLayoutRule(rule);
        rule.refresh();
    }
}
