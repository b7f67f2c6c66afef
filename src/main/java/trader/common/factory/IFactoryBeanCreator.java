package trader.common.factory;

import java.util.Properties;

/**
 * Builds a factory bean from its name and its configured properties. A creator implements one of
 * the two methods; each one falls back on the other.
 */
public interface IFactoryBeanCreator
{
    default FactoryBean create(String name, Properties properties)
    {
        return createBean(name, properties);
    }

    default FactoryBean createBean(String name, Properties properties)
    {
        return create(name, properties);
    }
}
