package feature.group;

import jclient.MarketDataContract;

import belvalio.chart.ChartData;

/**
 * Tells the windows of a window group that the group shows another contract.
 */
public class GroupEvent {
    private final MarketDataContract m_contract;
    private final ChartData m_chartData;

    /**
     * @param chartData the chart the group shows with the contract, null if the change carries
     *        only the contract
     */
    public GroupEvent(MarketDataContract contract, ChartData chartData) {
        m_contract = contract;
        m_chartData = chartData;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public ChartData getChartData() {
        return m_chartData;
    }

    @Override
    public String toString() {
        return "GroupEvent[" + m_contract + "]";
    }
}
