package trader.common.factory;

import java.util.Collection;

/**
 * A content factory whose windows may also go by other names than the primary one.
 */
public interface AliasedContentFactory extends ContentFactory
{
    Collection<String> getAlternateNames();
}
