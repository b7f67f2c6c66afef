package jcolumn;

import java.util.List;

import jclient.ContractFieldTag;

import jfix.SecurityInfo;

/**
 * Supplies the fields that a contract description shows.
 */
public interface FieldTagSource {

	List<ContractFieldTag> getFieldTags(SecurityInfo securityInfo);
}
