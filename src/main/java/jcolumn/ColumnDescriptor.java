package jcolumn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jclient.ContractFieldTag;

import jfix.SecurityInfo;

/**
 * The fields of a contract that a column shows, whatever the contract's details.
 */
public class ColumnDescriptor implements FieldTagSource {
	/** The ticker and the listing exchange. */
	public static final ColumnDescriptor DEFAULT = new ColumnDescriptor(ContractFieldTag.CONTRACT_EDITOR_TICKER,
			ContractFieldTag.LISTING_EXCHANGE);

	private final List<ContractFieldTag> m_tags;

	public ColumnDescriptor(ContractFieldTag... tags) {
		m_tags = Collections.unmodifiableList(Arrays.asList(tags));
	}

	@Override
	public List<ContractFieldTag> getFieldTags(SecurityInfo securityInfo) {
		return m_tags;
	}
}
