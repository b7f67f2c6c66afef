package jclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row of a model portfolio: the model it stands for and the rows of the positions it holds.
 */
public class Position extends ClientContext {
    private final ModelInfo m_info;
    private final List<RowData> m_children = new ArrayList<RowData>();

    public Position(Object owner, ModelInfo info) {
        super(owner);
        m_info = info;
    }

    /** The model's name, as the model manager knows it. */
    public String getModelCode() {
        return m_info.getModel().getModelName();
    }

    public String getModelId() {
        return m_info.getModel().getModelId();
    }

    public ModelInfo getModelInfo() {
        return m_info;
    }

    public void addChild(RowData child) {
        m_children.add(child);
    }

    public List<RowData> getChildren() {
        return Collections.unmodifiableList(m_children);
    }
}
