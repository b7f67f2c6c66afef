package jalrotor;

/**
 * A column whose values are worked out from the positions of the account of each row.
 */
public interface AccountColumn
{
}
