package pelbetec.selection;

import jclient.Contract2;

/**
 * One selected row as a menu sees it.
 */
public interface SelectionItem
{
    boolean hasContract();

    Contract2 getContract();

    /**
     * @return the contract that a header shows for the row
     */
    Contract2 getSecurityContract();

    /**
     * @return true if the row holds an option contract
     */
    boolean isOption();
}
