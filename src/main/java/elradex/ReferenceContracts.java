package elradex;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Properties;

/**
 * The services that investment analytics shares: the alarm operation on the real portfolio and the
 * two reference contracts that risk is measured against. The contracts come from the settings
 * {@code ia.reference.first} and {@code ia.reference.second}.
 */
public class ReferenceContracts {
    static final String FIRST_KEY = "ia.reference.first";
    static final String SECOND_KEY = "ia.reference.second";
    static final String MY_PORTFOLIO = "My Portfolio";

    private final Properties m_settings;
    private AlarmOperation m_alarmOperation;

    public ReferenceContracts(Properties settings) {
        m_settings = settings;
    }

    /** The alarm operation, started on first use and again after a reset. */
    public synchronized AlarmOperation getAlarmOperation() {
        if (m_alarmOperation == null) {
            m_alarmOperation = new AlarmOperation(MY_PORTFOLIO);
        }
        return m_alarmOperation;
    }

    /** Stops the alarm operation; the next request starts a new one. */
    public synchronized void reset() {
        if (m_alarmOperation != null) {
            m_alarmOperation.deactivate();
            m_alarmOperation = null;
        }
    }

    public ContractID getFirstContractId() {
        return contract(FIRST_KEY);
    }

    public ContractID getSecondContractId() {
        return contract(SECOND_KEY);
    }

    private ContractID contract(String key) {
        String text = m_settings.getProperty(key);
        if (text == null || text.trim().length() == 0) {
            return ContractID.INVALID_CONID;
        }
        try {
            return ContractID.valueOf(text);
        } catch (NumberFormatException e) {
            return ContractID.INVALID_CONID;
        }
    }
}
