/*
 * Factory-bean creator that ignores its id and properties and returns a new
 * PredefinedWatchlistsController on each call.
 */
package feature.predefinedwatchlists;

import java.util.Properties;

import trader.common.factory.FactoryBean;
import trader.common.factory.IFactoryBeanCreator;

/**
 *
 * The factory bean creator for <code>PredefinedWatchlistsController</code>
 */
public class PredefinedWatchlistsMgrCreator implements IFactoryBeanCreator
{
    @Override
    public FactoryBean create(String id, Properties properties)
    {
        return new PredefinedWatchlistsController();
    }
}
