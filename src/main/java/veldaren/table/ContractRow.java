package veldaren.table;

import jclient.Contract2;

/**
 * A table row that stands for one contract.
 */
public interface ContractRow
{
    Contract2 getContract();
}
