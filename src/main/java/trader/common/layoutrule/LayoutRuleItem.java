package trader.common.layoutrule;

/**
 * One row as a layout rule places it.
 */
public interface LayoutRuleItem
{
}
