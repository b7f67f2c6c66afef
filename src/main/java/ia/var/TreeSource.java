package ia.var;

import java.util.Collection;

import jclient.Contract2;

/**
 * The contracts that a tree of positions is built from.
 */
public interface TreeSource {

    Collection<Contract2> getContracts();
}
