package elrelin;

/**
 * The order types and sizes that a contract accepts.
 */
public interface OrderRules
{
}
