package jfix;

/**
 * What the user's subscriptions allow, as the server reports them at login.
 */
public interface Permissions
{
	/** Whether the price probability (PDF) tool may be opened. */
	boolean isPricePdfAllowed();
}
