package feature.description;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The description of a contract or an order: its rows in the order they were added, limited to
 * the fields that its context allows.
 */
public class DescriptionResult {
    /** The description of something that has none. */
    public static final DescriptionResult EMPTY = new DescriptionResult(new DescriptionContext());

    /** No description was made. */
    public static final DescriptionResult NONE = EMPTY;

    private final DescriptionContext m_context;
    private final List<DescriptionField> m_fields = new ArrayList<DescriptionField>();

    public DescriptionResult(DescriptionContext context) {
        m_context = context != null ? context : new DescriptionContext();
    }

    public DescriptionContext getContext() {
        return m_context;
    }

    /**
     * Adds the row, unless the context leaves out its field; the shared empty results stay empty.
     */
    public void add(DescriptionField field) {
        if (this != EMPTY && field != null && m_context.allows(field.getLabel())) {
            m_fields.add(field);
        }
    }

    public List<DescriptionField> getFields() {
        return Collections.unmodifiableList(m_fields);
    }

    public boolean isEmpty() {
        return m_fields.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (DescriptionField field : m_fields) {
            sb.append(field).append('\n');
        }
        return sb.toString();
    }
}
