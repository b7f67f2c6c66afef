package jalrotor;

/**
 * A column that shows profit or loss, which the table colors by sign.
 */
public interface PnlColumn
{
	default boolean isPnl()
	{
		return true;
	}
}
