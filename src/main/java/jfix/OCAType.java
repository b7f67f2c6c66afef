package jfix;

/**
 * What happens to the other orders of a one-cancels-all group when one fills: nothing (no group),
 * they are cancelled, or they are reduced by the filled size.
 */
public enum OCAType
{
	NONE,
	CANCEL_WITH_BLOCK,
	REDUCE_WITH_BLOCK,
	REDUCE_NON_BLOCK
}
