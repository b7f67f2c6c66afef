package solleza.data;

/**
 * Where a value written into a series came from.
 */
public enum UpdateKind
{
	/** A live quote or trade. */
	REALTIME,
	/** A completed bar from the bar subscription. */
	BAR
}
