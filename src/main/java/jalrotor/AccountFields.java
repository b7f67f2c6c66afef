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
	private static final PlotContainer GROSS_POSITION = new PlotContainer("GrossPositionValue", "Gross Position Value");
	private static final PlotContainer UNREALIZED_PNL = new PlotContainer("UnrealizedPnL", "Unrealized P&L");
	private static final PlotContainer AVAILABLE_FUNDS = new PlotContainer("AvailableFunds", "Available Funds");
	private static final PlotContainer BUYING_POWER = new PlotContainer("BuyingPower", "Buying Power");

	public static final PlotContainer[] BALANCE_ROWS = {NET_LIQUIDATION, EQUITY_WITH_LOAN, TOTAL_CASH, GROSS_POSITION, UNREALIZED_PNL,
			AVAILABLE_FUNDS, BUYING_POWER};

	/** A restricted account shows its liquidation value and its cash only. */
	public static final PlotContainer[] RESTRICTED_BALANCE_ROWS = {NET_LIQUIDATION, TOTAL_CASH};

	public static final PlotContainer[] SETTLED_CASH_ROWS = {NET_LIQUIDATION, EQUITY_WITH_LOAN, TOTAL_CASH, SETTLED_CASH, GROSS_POSITION,
			UNREALIZED_PNL, AVAILABLE_FUNDS, BUYING_POWER};

	private AccountFields()
	{
	}
}
