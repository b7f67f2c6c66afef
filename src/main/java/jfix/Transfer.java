package jfix;

/**
 * A move of a position or of cash between the accounts (models) of a plan.
 */
public interface Transfer
{
	/** The account that receives the position or the cash. */
	String getToAccount();
}
