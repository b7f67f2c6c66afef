package trader.option.data;

import jclient.ClientContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * A row of an option chain: an option and its counterpart of the other right at the same strike
 * and expiry. A row without a counterpart is its own counterpart.
 */
public class OptionRow extends ClientContext {
	private final OptionModel m_chainModel;
	private final OptionRow m_counterpart;

	public OptionRow(OptionModel chainModel, MarketDataContract option, MarketDataContract counterpart) {
		super(chainModel);
		m_chainModel = chainModel;
		setContract(option);
		m_counterpart = counterpart == null ? this : new OptionRow(chainModel, counterpart, this);
	}

	private OptionRow(OptionModel chainModel, MarketDataContract option, OptionRow counterpart) {
		super(chainModel);
		m_chainModel = chainModel;
		setContract(option);
		m_counterpart = counterpart;
	}

	public OptionModel getChainModel() {
		return m_chainModel;
	}

	public OptionRow getCounterpart() {
		return m_counterpart;
	}

	public boolean showExpiry() {
		return m_chainModel.showsExpiry();
	}

	public boolean showDescription() {
		return m_chainModel.showsDescription();
	}

	public boolean showExchange() {
		return m_chainModel.showsExchange();
	}

	public boolean showSuffix() {
		return getContract() != null && ErrorLog.isNotEmpty(getContract().getSuffix());
	}
}
