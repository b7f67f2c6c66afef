package feature.evrule;

import jclient.Contract2;

/**
 * A rule that tells which instruments it applies to.
 */
public interface EvRule {

    boolean matches(Contract2 contract, String ticker);
}
