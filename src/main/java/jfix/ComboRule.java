package jfix;

import java.util.Collections;
import java.util.List;

/**
 * An exchange's rule for one kind of combination: the leg ratios it accepts ("1:1", "1:2" ...);
 * null ratios mean any ratio.
 */
public class ComboRule
{
	private final ComboRuleEntry.ComboTypeRule m_typeRule;
	private final List<String> m_ratios;

	public ComboRule(ComboRuleEntry.ComboTypeRule typeRule, List<String> ratios)
	{
		m_typeRule = typeRule;
		m_ratios = ratios == null ? null : Collections.unmodifiableList(ratios);
	}

	public ComboRuleEntry.ComboTypeRule getTypeRule()
	{
		return m_typeRule;
	}

	public List<String> getRatios()
	{
		return m_ratios;
	}
}
