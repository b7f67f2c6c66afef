package trader.option.data;

import java.util.List;

import jclient.Contract2;

/**
 * The option chain of an underlying: the options that the chain lists.
 */
public class OptionChainData {
	private final Contract2 m_underlying;
	private final List<Contract2> m_options;

	public OptionChainData(Contract2 underlying, List<Contract2> options) {
		m_underlying = underlying;
		m_options = options;
	}

	public Contract2 getUnderlying() {
		return m_underlying;
	}

	public List<Contract2> getOptions() {
		return m_options;
	}
}
