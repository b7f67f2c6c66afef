package feature.probabilitylab.model;

import jfix.FixMessage;
import jfix.InstrumentDetails;

import jutils.ArString;

/**
 * The answer to a strategy query: the legs of the strategy found, and the service's message. An
 * answer without legs found no strategy. The service's answer holds the legs in the group 6571 of
 * 6008 contract id, 167 type and 6572 ratio, and the message in 6567 code and 58 text.
 */
public class StrategyResult {

    private final LegResult[] m_legs;
    private final PdfMessage m_message;

    public StrategyResult(LegResult[] legs, PdfMessage message) {
        m_legs = legs;
        m_message = message;
    }

    /** The result that the service's answer holds. */
    static StrategyResult fromAnswer(FixMessage answer) {
        ArString conids = answer.get("6008");
        ArString types = answer.get("167");
        ArString ratios = answer.get("6572");
        int n = answer.contains("6571") ? answer.getInt("6571") : 0;
        LegResult[] legs = new LegResult[n];
        for (int i = 0; i < n; i++) {
            legs[i] = new LegResult(Integer.parseInt(conids.get(i)), InstrumentDetails.fromCode(types.get(i)),
                    Integer.parseInt(ratios.get(i)));
        }
        int code = answer.contains("6567") ? answer.getInt("6567") : 0;
        return new StrategyResult(legs, PdfMessage.create(answer.getFirst("58"), code));
    }

    /** Null or empty when no strategy was found. */
    public LegResult[] getLegs() {
        return m_legs;
    }

    public PdfMessage getMessage() {
        return m_message;
    }
}
