package jclient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.description.DescriptionContext;
import feature.description.DescriptionResult;

import jfix.InstrumentDetails;
import jfix.SecurityInfo;

import jutils.ValueCallback;

/**
 * The listeners that wait for the descriptions of contracts, by the context each description is
 * asked with; every delivery for a context reaches its listeners again.
 */
public class DescriptionListeners {
    private final Map<DescriptionContext, List<ValueCallback<DescriptionResult>>> m_listeners =
            new ConcurrentHashMap<DescriptionContext, List<ValueCallback<DescriptionResult>>>();

    public void add(DescriptionContext context, ValueCallback<DescriptionResult> listener) {
        m_listeners.computeIfAbsent(context, c -> new CopyOnWriteArrayList<ValueCallback<DescriptionResult>>()).add(listener);
    }

    /** Describes the contract as the context asks and hands the description to the context's listeners. */
    public void deliver(ContractInfo contract, DescriptionContext context) {
        InstrumentDetails details = contract.getDetails();
        DescriptionResult description = details == null || !(contract instanceof SecurityInfo) ? DescriptionResult.EMPTY
                : details.buildDescription((SecurityInfo) contract, context);
        List<ValueCallback<DescriptionResult>> listeners = m_listeners.get(context);
        if (listeners != null) {
            for (ValueCallback<DescriptionResult> listener : listeners) {
                listener.accept(description);
            }
        }
    }
}
