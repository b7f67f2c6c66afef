package jalrotor;

/**
 * The columns and rows of the account tables. A value's column is its level: the total, then the
 * securities, commodities and other segments.
 */
public final class AccountFields
{
	public static final String[] BALANCE_COLUMNS = {"", "Total", "Securities", "Commodities", "Other"};

	private static final AccountRowSpec NET_LIQUIDATION = new AccountRowSpec("NetLiquidation", "Net Liquidation Value");
	private static final AccountRowSpec EQUITY_WITH_LOAN = new AccountRowSpec("EquityWithLoanValue", "Equity with Loan Value");
	private static final AccountRowSpec TOTAL_CASH = new AccountRowSpec("TotalCashValue", "Total Cash Value");
	private static final AccountRowSpec SETTLED_CASH = new AccountRowSpec("SettledCash", "Settled Cash");
	private static final AccountRowSpec GROSS_POSITION = new AccountRowSpec("GrossPositionValue", "Gross Position Value");
	private static final AccountRowSpec UNREALIZED_PNL = new AccountRowSpec("UnrealizedPnL", "Unrealized P&L");
	private static final AccountRowSpec AVAILABLE_FUNDS = new AccountRowSpec("AvailableFunds", "Available Funds");
	private static final AccountRowSpec BUYING_POWER = new AccountRowSpec("BuyingPower", "Buying Power");

	public static final AccountRowSpec[] BALANCE_ROWS = {NET_LIQUIDATION, EQUITY_WITH_LOAN, TOTAL_CASH, GROSS_POSITION, UNREALIZED_PNL,
			AVAILABLE_FUNDS, BUYING_POWER};

	/** A restricted account shows its liquidation value and its cash only. */
	public static final AccountRowSpec[] RESTRICTED_BALANCE_ROWS = {NET_LIQUIDATION, TOTAL_CASH};

	public static final AccountRowSpec[] SETTLED_CASH_ROWS = {NET_LIQUIDATION, EQUITY_WITH_LOAN, TOTAL_CASH, SETTLED_CASH, GROSS_POSITION,
			UNREALIZED_PNL, AVAILABLE_FUNDS, BUYING_POWER};

	private AccountFields()
	{
	}
}
