package jcolumn;

import java.util.List;

import jclient.ContractFieldTag;

import jfix.SecurityInfo;

/**
 * A field source whose fields depend on the row and layout it was made for.
 */
abstract class ContractTagProvider implements FieldTagSource {

	public abstract List<ContractFieldTag> contractFieldTags(SecurityInfo securityInfo);

	@Override
	public List<ContractFieldTag> getFieldTags(SecurityInfo securityInfo) {
		return contractFieldTags(securityInfo);
	}
}
