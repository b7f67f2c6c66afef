package jutils;

import trader.common.factory.FactoryBean;

/**
 * The algorithm helpers, as the factory loader builds them by name.
 */
public class AlgorithmUtils implements FactoryBean {
}
