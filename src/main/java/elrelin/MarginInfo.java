package elrelin;

/**
 * The margin requirements of a contract.
 */
public interface MarginInfo
{
}
