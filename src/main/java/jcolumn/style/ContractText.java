package jcolumn.style;

import java.util.List;

import jclient.MarketDataContract;
import jclient.ContractFieldTag;

import jcolumn.FieldTagSource;

import jfix.SecurityInfo;

/**
 * The text of a contract made of the fields that a source names, in its order.
 */
public final class ContractText {

	private ContractText() {
	}

	/**
	 * The non-empty fields of the contract joined by spaces; null for an empty contract or when no
	 * field has a value.
	 */
	public static String format(FieldTagSource source, MarketDataContract contract) {
		if (MarketDataContract.isEmpty(contract)) {
			return null;
		}
		List<ContractFieldTag> tags = source.getFieldTags(contract instanceof SecurityInfo ? (SecurityInfo) contract : null);
		StringBuilder text = new StringBuilder();
		for (ContractFieldTag tag : tags) {
			String field = tag.textOf(contract);
			if (field != null && !field.isEmpty()) {
				if (text.length() > 0) {
					text.append(' ');
				}
				text.append(field);
			}
		}
		return text.length() > 0 ? text.toString() : null;
	}
}
