/*
 * A factory creator that ignores its type and properties and returns a new AlgorithmUtils on each
 * call.
 */
package jutils;

import java.util.Properties;

import trader.common.factory.FactoryBean;
import trader.common.factory.IFactoryBeanCreator;

public class AlgorithmUtilsCreator implements IFactoryBeanCreator {

    @Override
    public FactoryBean create(String type, Properties properties) {
        return new AlgorithmUtils();
    }
}
