package trader.cm;

/**
 * Hears that the title of the account or portfolio shown changed.
 */
public interface TitleListener {
	void titleChanged();
}
