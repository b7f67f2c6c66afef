package talrenex;

import elrelin.PricerOutput;
import jfix.InstrumentDetails;

import jutils.ErrorLog;

/**
 * An execution as a line of the executions table describes its contract: ticker, strike as it
 * was sent, right and the parts of a structured product.
 */
public class ExecutionRecord {
    private final Execution m_execution;

    public ExecutionRecord(Execution execution) {
        m_execution = execution;
    }

    public Execution getExecution() {
        return m_execution;
    }

    public String getTicker() {
        return m_execution.getSymbol();
    }

    public String getLocalTicker() {
        return m_execution.getLocalSymbol();
    }

    /** True when the strike came as text, which is then shown as it is. */
    public boolean hasStrikeText() {
        return ErrorLog.isNotEmpty(getStrikeText());
    }

    public String getStrikeText() {
        return m_execution.getContract().m_strikeText;
    }

    public InstrumentDetails getSecType() {
        return m_execution.getSecType();
    }

    public double getStrike() {
        return m_execution.getStrike();
    }

    public char getRight() {
        return m_execution.getRight();
    }

    public String getOptionTickerName() {
        return m_execution.getOptionTickerName();
    }

    public String getDescription() {
        return m_execution.getDescription();
    }

    public String getRatio() {
        return m_execution.getRatio();
    }

    public PricerOutput getPricerOutput() {
        return m_execution.getPricerOutput();
    }

    public int getSeqNo() {
        return m_execution.getSeqNo();
    }
}
