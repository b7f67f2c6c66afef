package trader.configuration.data;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

import feature.customspread.CustomSpread;

import jclient.Contract;
import jclient.MarketDataContract;

/**
 * The quote list of a tool.
 */
public class ArQuoteElements extends ArrayList<QuoteElement> {
	/** Drops empty entries and repeated quotes, keeping the first of each. */
	public void normalize() {
		LinkedHashSet<QuoteElement> unique = new LinkedHashSet<>(this);
		unique.remove(null);
		clear();
		addAll(unique);
	}

	/** Drops the entries that name no contract. */
	public void validate() {
		removeIf(element -> element == null || !element.isValid());
	}

	/** Adds the contracts of the spread's legs that the list lacks, once the spread is loaded. */
	public void addSpread(CustomSpread spread) {
		spread.whenLoaded(() -> {
			for (MarketDataContract leg : spread.getLegs().keySet()) {
				QuoteElement element = QuoteElement.of(leg);
				if (!contains(element)) {
					add(element);
				}
			}
		});
	}

	/** Replaces the entries with the key by the loaded contract. */
	public void replaceContract(Object key, Contract contract) {
		for (int i = 0; i < size(); i++) {
			QuoteElement element = get(i);
			if (element != null && Objects.equals(element.getKey(), String.valueOf(key))) {
				set(i, QuoteElement.fromContract(contract));
			}
		}
	}
}
