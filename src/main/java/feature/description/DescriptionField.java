package feature.description;

import trader.common.tag.ActionTag;
import trader.common.tag.Tag;

/**
 * One row of a description: a label and its value, with an optional detail after the value: its
 * unit, or the address of a page about it.
 */
public class DescriptionField {
    private final ActionTag m_label;
    private final Object m_value;
    private final String m_detail;
    private String m_color;

    /**
     * @param value the value; a tag stands for its text, null for no value
     */
    public DescriptionField(ActionTag label, Object value) {
        this(label, value, null);
    }

    public DescriptionField(ActionTag label, Object value, String detail) {
        m_label = label;
        m_value = value;
        m_detail = detail;
    }

    /** A row whose detail is the text of a tag, such as a sub label; a null tag gives none. */
    public DescriptionField(ActionTag label, String value, ActionTag detail) {
        this(label, value, detail == null ? null : detail.getText());
    }

    public ActionTag getLabel() {
        return m_label;
    }

    /**
     * @return the text of the value, with the unit after it; empty without a value
     */
    public String getText() {
        String text = m_value == null ? "" : m_value instanceof Tag ? ((Tag) m_value).getText() : m_value.toString();
        return m_detail == null || getLink() != null ? text : text + " " + m_detail;
    }

    /**
     * @return the address of a page about the value, null if it has none
     */
    public String getLink() {
        return m_detail != null && m_detail.contains("://") ? m_detail : null;
    }

    /**
     * @return the HTML color of the value, such as "#FF0000", null for the usual color
     */
    public String getColor() {
        return m_color;
    }

    public void setColor(String color) {
        m_color = color;
    }

    /**
     * @return true for the heading of a section rather than a value
     */
    public boolean isTitle() {
        return false;
    }

    @Override
    public String toString() {
        return (m_label == null ? "" : m_label.getText() + ": ") + getText();
    }
}
