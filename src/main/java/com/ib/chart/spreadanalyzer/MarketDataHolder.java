package com.ib.chart.spreadanalyzer;

import feature.performance.portfolio.ContractModel;
import feature.performance.portfolio.PortfolioEntry;

import jclient.Contract;
import jclient.MarketDataContract;
import jclient.record.QuoteRecord;

/**
 * The market data that the spread analyzer collected for one contract: its bid, ask and mark
 * prices from the latest quote record, when that record came, and the contract that the data was
 * taken from when it came from a related contract.
 */
public class MarketDataHolder extends PortfolioEntry implements ContractModel, Cloneable {

	private long latestTimestamp;
	private Contract related;
	private boolean relatedBackward;

	public MarketDataHolder(Contract contract) {
		super(contract);
		m_allowsMarkPrice = true;
	}

	/** The contract as a full contract; EMPTY when the holder was made for a bare contract key. */
	@Override
	public MarketDataContract getContract() {
		Contract instrument = getInstrument();
		return instrument instanceof MarketDataContract ? (MarketDataContract) instrument : MarketDataContract.EMPTY;
	}

	/** Takes the prices of the quote record; a side without a price is unknown again. */
	public synchronized void applyRecord(QuoteRecord record) {
		m_bidPrice = record.hasBid() ? record.getBid() : Double.MAX_VALUE;
		m_askPrice = record.hasAsk() ? record.getAsk() : Double.MAX_VALUE;
		double price = record.getPrice();
		m_markPrice = record.isValid() ? price : Double.MAX_VALUE;
		latestTimestamp = System.currentTimeMillis();
	}

	/** The data of this contract comes from the related contract. */
	public synchronized void applyRelated(Contract source) {
		applyRelatedFlagged(source, false);
	}

	/**
	 * The data of this contract comes from the related contract, which stands before it in time when
	 * backwardNotForward is set.
	 */
	public synchronized void applyRelatedFlagged(Contract source, boolean backwardNotForward) {
		related = source;
		relatedBackward = backwardNotForward;
		latestTimestamp = System.currentTimeMillis();
	}

	/** A holder of a contract made up on the fly, or of a temporary one, is never kept. */
	public boolean isTransient() {
		Contract instrument = getInstrument();
		return Contract.isAdHoc(instrument) || instrument.isTemporary();
	}

	/** When data last came in, in milliseconds; 0 before any. */
	public synchronized long getLatestTimestamp() {
		return latestTimestamp;
	}

	@Override
	public synchronized MarketDataHolder clone() {
		try {
			return (MarketDataHolder) super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return super.toString() + "[bid=" + m_bidPrice + ", ask=" + m_askPrice + ", mark=" + m_markPrice
				+ (related == null ? "" : ", " + (relatedBackward ? "from " : "to ") + related.getSymbol()) + "]";
	}
}
