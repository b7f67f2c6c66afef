package jcolumn;

import java.util.List;

import jclient.ContractFieldTag;

import jfix.SecurityInfo;

/**
 * Supplies the fields shown for a contract.
 */
public interface ContractFieldProvider {

	List<ContractFieldTag> getFields(SecurityInfo securityInfo);
}
