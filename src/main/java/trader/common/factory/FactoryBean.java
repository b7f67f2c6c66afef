package trader.common.factory;

/**
 * An object that the factory loader builds by name through an {@link IFactoryBeanCreator}.
 */
public interface FactoryBean
{
}
