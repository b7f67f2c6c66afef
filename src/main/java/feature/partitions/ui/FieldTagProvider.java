package feature.partitions.ui;

import java.util.Collections;
import java.util.List;

import jclient.ContractFieldTag;

import jcolumn.FieldTagResolver;
import jcolumn.FieldTagSupplier;

import jfix.SecurityInfo;

/**
 * Answers the fields of a contract description of a partition page: the fields that the
 * contract's kind shows by default. It holds the supplier that it was made for, which keeps
 * that supplier's page reachable while the provider is.
 */
class FieldTagProvider implements FieldTagResolver {
	private final FieldTagSupplier m_supplier;

	FieldTagProvider(FieldTagSupplier supplier) {
		m_supplier = supplier;
	}

	@Override
	public List<ContractFieldTag> getFieldTags(SecurityInfo securityInfo) {
		return securityInfo == null ? Collections.<ContractFieldTag>emptyList() : securityInfo.getDefaultFieldTags();
	}
}
