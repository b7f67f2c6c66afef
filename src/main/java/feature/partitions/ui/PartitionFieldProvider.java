/*
 * Supplies contract field tags for a partition page by forwarding every request to a
 * FieldTagProvider, which is built with this object as its argument.
 */
package feature.partitions.ui;

import java.util.List;

import jclient.ContractFieldTag;

import jcolumn.FieldTagResolver;
import jcolumn.FieldTagSupplier;

import jfix.SecurityInfo;

class PartitionFieldProvider implements FieldTagSupplier {

	final PartitionPage page;
	private final FieldTagResolver delegate;

	PartitionFieldProvider(PartitionPage portfoliopartitionpage) {
		page = portfoliopartitionpage;
		delegate = new FieldTagProvider(this);
	}

	@Override
	public List<ContractFieldTag> getFieldTags(SecurityInfo info) {
		return delegate.getFieldTags(info);
	}

}
