package talrenex.calc;

/**
 * What went wrong while a value was worked out: an error, which leaves no value, or a warning,
 * with the detail of the last one.
 */
public class CalcStatus implements ValueModel {
    private boolean m_error;
    private boolean m_warning;
    private String m_detail;

    /** True for a detail that can be shown inside a message. */
    public static boolean isFormattable(String detail) {
        return detail != null && !detail.trim().isEmpty();
    }

    public void reset() {
        m_error = false;
        m_warning = false;
        m_detail = null;
    }

    @Override
    public void setError(String detail) {
        m_error = true;
        m_detail = detail;
    }

    public void setWarning(String detail) {
        m_warning = true;
        if (!m_error) {
            m_detail = detail;
        }
    }

    public boolean hasError() {
        return m_error;
    }

    public boolean hasWarning() {
        return m_warning;
    }

    /** The detail of the error, or null without an error. */
    public String getErrorMessage() {
        return m_error ? m_detail : null;
    }

    /** The detail of the error, or of the warning when there is no error; null when none. */
    public String getDetail() {
        return m_detail;
    }
}
