package belvalio;

/**
 * What the price cells of a window show.
 */
public enum DisplayType
{
	NORMAL,
	/** The rebate rate of securities lending instead of a price. */
	SLB_REBATE_RATE
}
