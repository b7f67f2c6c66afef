package jclient.page;

import jclient.ContractContext;

/**
 * A contract cell of a page's table, whose contract belongs to the page.
 */
public interface PageContractContext extends ContractContext {
}
