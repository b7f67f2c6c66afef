package scanner.sidecar.vehicle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a scan of an underlying's combinations looks for: the code of the product type, the code of
 * its instrument, and attributes such as the underlying's contract id.
 */
public class LegModel {
    private final Map<String, String> m_attributes = new LinkedHashMap<String, String>();

    private String m_firstCode;

    private String m_secondCode;

    public Map<String, String> getAttributes() {
        return m_attributes;
    }

    public void setFirstCode(String code) {
        m_firstCode = code;
    }

    public void setSecondCode(String code) {
        m_secondCode = code;
    }
}
