package jalrotor;

/**
 * The currency account values are shown in: each in its own currency, or all in the base
 * currency of the account.
 */
public enum CurrencyDisplayMode
{
	DEFAULT,
	BASE_CURRENCY
}
