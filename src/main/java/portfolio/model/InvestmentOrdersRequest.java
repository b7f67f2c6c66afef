package portfolio.model;

import feature.partitions.InvestmentPlan;
import feature.partitions.Partition;

import jmarketrules.IncrementRule;

import jutils.ValueCallback;

/**
 * Stand-in for the request of an investment plan (the transfers and orders that put money into a
 * model or take it out). The plan is worked out by the trading server's investment-model service,
 * which is not part of this program and whose request the client's code does not describe, so the
 * request answers with the plan's failure form, which the caller shows.
 */
public class InvestmentOrdersRequest {
    private final Partition m_model;
    private final InvestmentOrdersQuery$InvestmentType m_type;
    private final ValueCallback<InvestmentPlan> m_listener;

    public InvestmentOrdersRequest(Partition model, InvestmentOrdersQuery$InvestmentType type, IncrementRule rules,
            ValueCallback<InvestmentPlan> listener) {
        m_model = model;
        m_type = type;
        m_listener = listener;
    }

    /** Asks for the plan; the listener hears the outcome. */
    public void execute() {
        m_listener.accept(new InvestmentPlan(m_model, "No investment-model service for " + m_type.name().toLowerCase()
                + " plans of " + m_model.getAccountSpec()));
    }
}
