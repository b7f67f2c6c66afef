package trader.configuration.data;

import java.util.Objects;

import jclient.Contract;
import jclient.MarketDataContract;

import jfix.ConidExchangePair;

/**
 * A quote of a tool's quote list: the contract id and exchange that name it and, once resolved,
 * the contract itself. Two elements are equal when they name the same contract id and exchange.
 */
public class QuoteElement {
	private final String m_text;
	private final MarketDataContract m_contract;
	private final int m_conid;
	private final String m_exchange;
	private final boolean m_resolved;

	/**
	 * @param text what the element shows
	 * @param contract the contract, or null while it is not known
	 * @param conid the contract id, below 1 for none
	 * @param exchange the exchange, or null for any
	 */
	public QuoteElement(String text, MarketDataContract contract, int conid, String exchange) {
		this(text, contract, conid, exchange, contract != null);
	}

	private QuoteElement(String text, MarketDataContract contract, int conid, String exchange, boolean resolved) {
		m_text = text;
		m_contract = contract;
		m_conid = conid;
		m_exchange = exchange;
		m_resolved = resolved;
	}

	public static QuoteElement of(MarketDataContract contract) {
		return of(contract, true);
	}

	/**
	 * @param resolved whether the contract's details are known
	 */
	public static QuoteElement of(MarketDataContract contract, boolean resolved) {
		return new QuoteElement(contract.description(), contract, contract.conid(), contract.exchange(), resolved);
	}

	public static QuoteElement fromContract(MarketDataContract contract) {
		return of(contract);
	}

	public static QuoteElement create(MarketDataContract contract) {
		return of(contract);
	}

	/** An element named by the contract's id and exchange, whose details are still to be loaded. */
	public static QuoteElement fromContract(Contract contract) {
		return new QuoteElement(contract.getSymbol(), null, contract.getConid(), contract.getExchange(), false);
	}

	/** An element named by the contract's name alone, as a benchmark list gives it. */
	public static QuoteElement fromContract(jclient.ContractInfo info) {
		return new QuoteElement(info.getName(), null, 0, null, false);
	}

	/** Whether the element names a contract. */
	public boolean isValid() {
		return m_conid > 0 || m_contract != null;
	}

	/** Whether the contract's details are known. */
	public boolean isResolved() {
		return m_resolved && m_contract != null;
	}

	public boolean hasContract() {
		return m_contract != null;
	}

	public MarketDataContract getContract() {
		return m_contract;
	}

	public ConidExchangePair getConidExchange() {
		return new ConidExchangePair(m_conid, m_exchange);
	}

	/** The key of the contract: its id and exchange, or its name when it has no id. */
	public String getKey() {
		if (m_conid <= 0 && m_contract == null && m_text != null) {
			return m_text;
		}
		return m_exchange == null ? String.valueOf(m_conid) : m_conid + "@" + m_exchange;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof QuoteElement)) {
			return false;
		}
		QuoteElement element = (QuoteElement) other;
		return m_conid == element.m_conid && Objects.equals(m_exchange, element.m_exchange)
				&& (m_conid > 0 || Objects.equals(m_text, element.m_text));
	}

	@Override
	public int hashCode() {
		return m_conid > 0 ? Objects.hash(m_conid, m_exchange) : Objects.hashCode(m_text);
	}

	@Override
	public String toString() {
		return m_text;
	}
}
