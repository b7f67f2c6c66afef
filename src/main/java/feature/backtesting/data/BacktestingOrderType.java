/*
 * Fixed set of order types for backtesting, each pairing a numeric id and a title tag with an
 * InvestmentOrderStrategy. Ids run 0 to 7 in the same order as VALUES. byId looks a type up by id,
 * and toKey and findByKey turn it into and from its decimal id text, so a stored type can be read
 * back as the shared constant.
 */
package feature.backtesting.data;

import feature.pb.data.order.InvestmentOrderStrategy;

import jfix.TwsEnum;

import jxmlable.INative;
import jxmlable.IReadResolvable;

import trader.common.tag.ActionTag;
import trader.common.tag.Tags;

public class BacktestingOrderType extends TwsEnum implements IReadResolvable, INative {
	public static final BacktestingOrderType MARKET_ON_OPEN = new BacktestingOrderType(0, Tags.MARKET_ON_OPEN, InvestmentOrderStrategy.MarketOnOpen);
	public static final BacktestingOrderType MARKET_ON_CLOSE = new BacktestingOrderType(1, Tags.MARKET_ON_CLOSE, InvestmentOrderStrategy.MarketOnClose);
	
	public static final BacktestingOrderType VWAP = new BacktestingOrderType(2, Tags.VWAP, InvestmentOrderStrategy.VWAP);
	public static final BacktestingOrderType PEG_TO_BID_ASK_MARKETABLE = new BacktestingOrderType(3, Tags.PEG_TO_BID_ASK_MARKETABLE, InvestmentOrderStrategy.PegToBidAskMarketable);
	public static final BacktestingOrderType PEG_TO_BID_ASK_NON_MARKETABLE = new BacktestingOrderType(4, Tags.PEG_TO_BID_ASK_NON_MARKETABLE, InvestmentOrderStrategy.PegToBidAskNonMarketable);
	public static final BacktestingOrderType LIMIT_BID_ASK_MARKETABLE = new BacktestingOrderType(5, Tags.LIMIT_BID_ASK_MARKETABLE, InvestmentOrderStrategy.LimitBidAskMarketable);
	public static final BacktestingOrderType LIMIT_BID_ASK_NON_MARKETABLE = new BacktestingOrderType(6, Tags.LIMIT_BID_ASK_NON_MARKETABLE, InvestmentOrderStrategy.LimitBidAskNonMarketable);

	public static final BacktestingOrderType MARKET = new BacktestingOrderType(7, Tags.MARKET, InvestmentOrderStrategy.Market);
	/**
	 * Passed to lookup by byId as its default; it is the same instance as VWAP, not a ninth type.
	 */
	public static final BacktestingOrderType DEFAULT = VWAP;
	public static final BacktestingOrderType[] VALUES = new BacktestingOrderType[] { 
			MARKET_ON_OPEN,
			MARKET_ON_CLOSE,
			VWAP,
	        PEG_TO_BID_ASK_MARKETABLE,
	        PEG_TO_BID_ASK_NON_MARKETABLE,
	        LIMIT_BID_ASK_MARKETABLE,
	        LIMIT_BID_ASK_NON_MARKETABLE,
	        MARKET,
	 };

	public static BacktestingOrderType byId(int id) {
		return (BacktestingOrderType) lookup(VALUES, DEFAULT, id);
	}
	
    public static BacktestingOrderType findByKey(String strKey) {
    	// The key must be decimal digits as written by toKey, so "2" gives VWAP; any other text
    	// makes Integer.parseInt throw NumberFormatException.
    	return byId(Integer.parseInt(strKey));
    }

	private final trader.common.tag.ActionTag m_titleTag;
	private final InvestmentOrderStrategy m_investmentStrategy;
	
	BacktestingOrderType(int id, ActionTag titleTag, InvestmentOrderStrategy strategy) {
		// The title handed to the superclass is the tag text read once here, while getTitle reads
		// the tag again on each call.
		super(id, titleTag.getText());
		this.m_titleTag = titleTag;
		this.m_investmentStrategy = strategy;
	}
	
    public String getTitle() {
        return m_titleTag.getText();
    }
    
    public InvestmentOrderStrategy getInvestmentStrategy() {
    	return m_investmentStrategy;
    }

    /** The strategy of the order type: the same as {@link #getInvestmentStrategy()}. */
    public InvestmentOrderStrategy getStrategy() {
        return getInvestmentStrategy();
    }
	
	@Override
	public Object readResolve() {
		// Swaps a read copy for the shared constant with the same id, so identity comparisons
		// against the constants keep working.
		return byId(getId());
	}

	@Override
	public String toKey() {
		return ""+getId();
	}

}
