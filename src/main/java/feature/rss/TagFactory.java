package feature.rss;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jclient.MarketDataContract;

/**
 * Makes the news tags of contracts. A tag of the same kind and value is made once and shared.
 */
public class TagFactory {
	private final Map<String, Tag> tags = new TreeMap<String, Tag>();

	/** The tags made so far, by kind and value. */
	public synchronized Map<String, Tag> mapping() {
		return new TreeMap<String, Tag>(tags);
	}

	private synchronized Tag tag(String kind, String value) {
		return tags.computeIfAbsent(kind + ":" + value, k -> new Tag(kind, value));
	}

	/** The tag of the contract's ticker symbol as the news feeds write it. */
	public Tag securityTag(MarketDataContract contract) {
		return tag("ticker", NewsSubscriber.toTickerSymbol(contract));
	}

	/** The conid and symbol tags of the contract. */
	public List<Tag> tagsFor(MarketDataContract contract, TagBatch batch) {
		List<Tag> result = tagsForConid(contract.getConid(), contract.getExchange(), batch);
		result.add(tag("symbol", contract.getSymbol()));
		return result;
	}

	/** The tag of a conid; the exchange, when given, narrows it. */
	public List<Tag> tagsForConid(int conId, String exchange, TagBatch batch) {
		List<Tag> result = new ArrayList<Tag>();
		result.add(tag("conid", exchange == null ? String.valueOf(conId) : conId + "@" + exchange));
		return result;
	}
}
