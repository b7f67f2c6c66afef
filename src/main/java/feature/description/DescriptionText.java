package feature.description;

/**
 * The text of a description, as plain text or as one HTML line.
 */
public class DescriptionText {
    private final Object m_data;
    private final boolean m_html;

    public DescriptionText(Object data, boolean html) {
        m_data = data;
        m_html = html;
    }

    @Override
    public String toString() {
        String text = m_data == null ? "" : m_data.toString().trim();
        return m_html ? "<html>" + text.replace("\n", "<br>") + "</html>" : text.replace('\n', ' ');
    }
}
