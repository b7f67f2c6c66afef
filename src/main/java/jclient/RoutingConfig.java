package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import belvalio.RoutingStrategy;

/**
 * The smart routing strategies that the session offers, for stock and for option orders, in the
 * order in which they are offered. A session that offers none routes by SMART alone.
 */
public class RoutingConfig {
    private final List<RoutingStrategy> m_stockStrategies = new CopyOnWriteArrayList<RoutingStrategy>();
    private final List<RoutingStrategy> m_optionStrategies = new CopyOnWriteArrayList<RoutingStrategy>();

    public List<RoutingStrategy> getStockStrategies() {
        return m_stockStrategies;
    }

    public List<RoutingStrategy> getOptionStrategies() {
        return m_optionStrategies;
    }
}
