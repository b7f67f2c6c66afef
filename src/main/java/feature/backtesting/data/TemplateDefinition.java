package feature.backtesting.data;

/**
 * What a template defines: the id of the stored template and a summary that lists show.
 */
public class TemplateDefinition {
    private final Integer m_id;
    private final String m_summary;

    public TemplateDefinition(Integer id, String summary) {
        m_id = id;
        m_summary = summary;
    }

    public Integer getId() {
        return m_id;
    }

    public String getSummary() {
        return m_summary;
    }
}
