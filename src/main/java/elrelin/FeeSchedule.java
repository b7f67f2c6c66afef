package elrelin;

/**
 * The commissions and fees that apply to trading a contract.
 */
public interface FeeSchedule
{
}
