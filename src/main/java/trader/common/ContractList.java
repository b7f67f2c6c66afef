package trader.common;

import java.util.ArrayList;

import jclient.Contract;

/**
 * Contracts gathered from the rows of tables, in the order they were added.
 */
public class ContractList extends ArrayList<Contract> {
}
