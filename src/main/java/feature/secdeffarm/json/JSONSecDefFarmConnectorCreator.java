/*
 * Factory hook that ignores the bean name and properties and returns the connector supplied by
 * SecDefFarmConnection.
 */
package feature.secdeffarm.json;

import java.util.Properties;

import trader.common.factory.FactoryBean;
import trader.common.factory.IFactoryBeanCreator;

public class JSONSecDefFarmConnectorCreator implements IFactoryBeanCreator {
    @Override
    public FactoryBean create(String name, Properties props) {
        return SecDefFarmConnection.getConnector();
    }
}
