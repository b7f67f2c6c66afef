package jfix;

/**
 * The entries of an exchange's combination rules: each rule is for a kind of combination, given
 * by the security types of its legs.
 */
public final class ComboRuleEntry
{
	/** The kinds of combination that an exchange has rules for. */
	public enum ComboTypeRule
	{
		STK_STK, STK_OPT, OPT_OPT, FUT_FUT, FUT_FOP, FOP_FOP, CFD_CFD
	}

	private ComboRuleEntry()
	{
	}
}
