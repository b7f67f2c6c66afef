package trader.cm;

/**
 * Hears that an account balance changed.
 */
public interface BalanceListener {
	void onChange();
}
