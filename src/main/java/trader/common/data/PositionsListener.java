package trader.common.data;

/**
 * Follows the positions of an account.
 */
public interface PositionsListener
{
}
