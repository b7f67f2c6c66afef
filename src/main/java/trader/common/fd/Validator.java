package trader.common.fd;

import elrelin.SecDef;

/**
 * Checks definitions before they are used to build a combo.
 */
public final class Validator
{
    private Validator()
    {
    }

    /** A leg is valid when it names a contract and an exchange and is not marked invalid. */
    public static boolean isValid(SecDef leg)
    {
        return leg != null && leg.getConid() != 0 && leg.getExchange() != null
                && !leg.getExchange().isEmpty() && !leg.isInvalid();
    }
}
