package jalrotor;

/**
 * The columns and rows of the account tables. A value's column is its level: the total, then the
 * securities, commodities and other segments.
 */
public final class AccountFields
{
	public static final String[] BALANCE_COLUMNS = {"", "Total", "Securities", "Commodities", "Other"};

	private static final PlotContainer NET_LIQUIDATION = new PlotContainer("NetLiquidation", "Net Liquidation Value");
	private static final PlotContainer EQUITY_WITH_LOAN = new PlotContainer("EquityWithLoanValue", "Equity with Loan Value");
	private static final PlotContainer TOTAL_CASH = new PlotContainer("TotalCashValue", "Total Cash Value");
	private static final PlotContainer SETTLED_CASH = new PlotContainer("SettledCash", "Settled Cash");

	public static final PlotContainer[] BALANCE_ROWS = {NET_LIQUIDATION, EQUITY_WITH_LOAN, TOTAL_CASH};

	/** A restricted account shows its liquidation value and its cash only. */
	public static final PlotContainer[] RESTRICTED_BALANCE_ROWS = {NET_LIQUIDATION, TOTAL_CASH};

	public static final PlotContainer[] SETTLED_CASH_ROWS = {NET_LIQUIDATION, EQUITY_WITH_LOAN, TOTAL_CASH, SETTLED_CASH};

	private AccountFields()
	{
	}
}
