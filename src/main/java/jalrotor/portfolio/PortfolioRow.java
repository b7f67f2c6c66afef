package jalrotor.portfolio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jalrotor.Formatters;
import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;
import jclient.Quote;

import feature.optionexercise.instruction.OptionExerciseInstruction;

import norrivio.attribs.exercise.OptionExerciseSuggestion;

import jcolumn.ContractIconLevel;
import jcolumn.Row;
import jcolumn.UnrPnLColumn;
import jcolumn.exercise.ExerciseRow;
import jcolumn.portfolio.PositionView;

import jfix.InstrumentDetails;

import talrenex.calc.Amount;
import talrenex.calc.PnlField;

import trader.order.OrderSource;

/**
 * A line of the portfolio: an account's position in a contract with its market price, average
 * cost and profit and loss. A row that sums the positions of several accounts in one contract has
 * those positions as its children, which show when it is expanded.
 */
public class PortfolioRow implements Row, ExerciseRow
{
	/** Guard read by the portfolio columns; it stays 0. */
	public static int debugMode;

	private final AccountSpec m_account;
	private final MarketDataContract m_contract;
	private final double m_position;
	private final double m_marketPrice;
	private final double m_averageCost;
	private final double m_realizedPnl;
	private final List<PortfolioRow> m_children = new ArrayList<PortfolioRow>();
	private PortfolioRow m_parent;
	private Quote m_quote;
	private boolean m_expanded;
	private int m_lendableQuantity = Integer.MAX_VALUE;
	private int m_privateLocate = Integer.MAX_VALUE;
	private boolean m_liquidationDue;

	public PortfolioRow(AccountSpec account, MarketDataContract contract, double position, double marketPrice, double averageCost,
			double realizedPnl)
	{
		m_account = account;
		m_contract = MarketDataContract.normalize(contract);
		m_position = position;
		m_marketPrice = marketPrice;
		m_averageCost = averageCost;
		m_realizedPnl = realizedPnl;
	}

	/** Adds the position of an account to this summing row. */
	public void addChild(PortfolioRow child)
	{
		child.m_parent = this;
		m_children.add(child);
	}

	/** The positions that this row sums, in order. */
	public List<PortfolioRow> getChildren()
	{
		return Collections.unmodifiableList(m_children);
	}

	public boolean hasChildren()
	{
		return !m_children.isEmpty();
	}

	/** The rows of the same parent, this one included; empty for a row without a parent. */
	public List<PortfolioRow> getEntries()
	{
		return m_parent == null ? Collections.<PortfolioRow>emptyList() : Collections.unmodifiableList(m_parent.m_children);
	}

	/** A child row stands in for no position of its own when its parent sums nothing. */
	public boolean isPlaceholder()
	{
		return m_parent != null && m_position == 0;
	}

	public boolean isExpanded()
	{
		return m_expanded;
	}

	public void setExpanded(boolean expanded)
	{
		m_expanded = expanded;
	}

	/** The key of the row: its account and contract. */
	public String getKey()
	{
		return (m_account == null ? "" : m_account.getAccountId()) + ":" + m_contract.conid();
	}

	public String getAccountKey()
	{
		return m_account == null ? null : m_account.getAccountId();
	}

	@Override
	public MarketDataContract contract()
	{
		return m_contract;
	}

	@Override
	public MarketDataContract getContract()
	{
		return m_contract;
	}

	public String getSymbol()
	{
		return m_contract.getSymbol();
	}

	public String getCurrency()
	{
		return m_contract.getCurrency();
	}

	public String getExchange()
	{
		return m_contract.getExchange();
	}

	public InstrumentDetails getInstrumentType()
	{
		return m_contract.getSecType();
	}

	public boolean isCurrencyPair()
	{
		return m_contract.getSecType() == InstrumentDetails.CASH;
	}

	public double getPosition()
	{
		return m_position;
	}

	public double getPositionDecimal()
	{
		return m_position;
	}

	public double getMarketPrice()
	{
		return m_marketPrice;
	}

	/** The average cost of the position in the row's currency; empty when it is not known. */
	public Amount getCostBasis()
	{
		return m_averageCost == Double.MAX_VALUE ? Amount.EMPTY : new Amount(Double.valueOf(m_averageCost), getCurrency());
	}

	public int getLendableQuantity()
	{
		return m_lendableQuantity;
	}

	public int getPrivateLocate()
	{
		return m_privateLocate;
	}

	public boolean isLiquidationDue()
	{
		return m_liquidationDue;
	}

	/** (market price - average cost) x position x multiplier. */
	private double unrealizedPnl()
	{
		return (m_marketPrice - m_averageCost) * m_position * Math.max(1, m_contract.getMultiplier());
	}

	public String getUnrealizedPnl()
	{
		return m_averageCost == Double.MAX_VALUE ? "" : Formatters.formatDecimal(unrealizedPnl());
	}

	public String getRealizedPnl()
	{
		return Formatters.formatDecimal(m_realizedPnl);
	}

	/** Whether the unrealized profit and loss is a loss, which shows in the loss colour. */
	public boolean isNegative()
	{
		return m_averageCost != Double.MAX_VALUE && unrealizedPnl() < 0;
	}

	/** Summing rows of a single account show no summary of their own. */
	public boolean isSummaryHidden()
	{
		return m_children.size() <= 1;
	}

	/** Whether the position tooltip tells how the position is made up: for summing rows. */
	public boolean hasTooltipHint()
	{
		return hasChildren();
	}

	/** The values of the row as a summary line shows them. */
	public Summary getSummary()
	{
		return new Summary();
	}

	/** The row's own account and position. */
	public Details getDetails()
	{
		return new Details();
	}

	@Override
	public boolean isActive()
	{
		return m_position != 0;
	}

	@Override
	public boolean hasContract()
	{
		return !MarketDataContract.isEmpty(m_contract);
	}

	@Override
	public MarketDataContract getPositionInfo()
	{
		return m_contract;
	}

	@Override
	public boolean isSelected()
	{
		return false;
	}

	/** An order ticket for the contract, made on first use. */
	@Override
	public synchronized Quote getContractInfo()
	{
		if (m_quote == null)
			m_quote = new Quote(m_contract, OrderSource.ACCOUNT_WINDOW);
		return m_quote;
	}

	/** The exercise instruction that the order ticket of the row suggests, if any. */
	@Override
	public List<InstructionSuggestion> getSuggestions()
	{
		OptionExerciseInstruction instruction = getContractInfo().attributes().getValue(OptionExerciseSuggestion.INSTANCE,
				OptionExerciseInstruction.NONE);
		if (instruction == null || instruction == OptionExerciseInstruction.NONE)
			return Collections.<InstructionSuggestion>emptyList();
		return Collections.singletonList(new InstructionSuggestion(m_contract, instruction));
	}

	@Override
	public ContractIconLevel getIconLevel()
	{
		return ContractIconLevel.NONE;
	}

	@Override
	public String toString()
	{
		return getKey() + " " + m_position + " @ " + m_marketPrice;
	}

	/** The values of a summary line: those of the row's contract. */
	public class Summary
	{
		public String getExchange()
		{
			return m_contract.getExchange();
		}

		public String getDescription()
		{
			return m_contract.getDescription();
		}

		public double getMarketPrice()
		{
			return m_marketPrice;
		}

		public Amount getCostBasis()
		{
			return PortfolioRow.this.getCostBasis();
		}
	}

	/** The row's own account and position. */
	public class Details
	{
		public AccountSpec getAccountSpec()
		{
			return m_account;
		}

		public double getPosition()
		{
			return m_position;
		}

		public String getCompanyName()
		{
			return m_contract.getDescription();
		}

		/**
		 * The unrealized profit and loss of the position at the given market price, as an amount or
		 * as a percentage of the cost. The row holds one position, which every view shows alike.
		 */
		public UnrealizedPnl getUnrealizedPnl(double marketPrice, PositionView view, UnrPnLColumn.ShowState state)
		{
			if (m_averageCost == Double.MAX_VALUE)
				return new UnrealizedPnl("");
			double cost = m_averageCost * m_position * Math.max(1, m_contract.getMultiplier());
			double pnl = (marketPrice - m_averageCost) * m_position * Math.max(1, m_contract.getMultiplier());
			if (state == UnrPnLColumn.ShowState.SHOW_PERCENTAGE)
				return new UnrealizedPnl(cost == 0 ? "" : Formatters.formatDecimal(pnl * 100 / Math.abs(cost)) + "%");
			return new UnrealizedPnl(Formatters.formatDecimal(pnl));
		}

		/** The figure as text. */
		public String getValue(PnlField field)
		{
			switch (field)
			{
				case REALIZED:
					return getRealizedPnl();
				default:
					throw new IllegalArgumentException("No such figure: " + field);
			}
		}
	}

	/** An unrealized profit and loss as a cell shows it. */
	public static final class UnrealizedPnl
	{
		private final String m_text;

		UnrealizedPnl(String text)
		{
			m_text = text;
		}

		public String getText()
		{
			return m_text;
		}
	}
}
