package feature.fyi.lib.model;

/**
 * Whether the configuration of one kind is to be active.
 */
public class ConfigurationItem {
    private final FyiModel m_model;
    private final boolean m_active;

    public ConfigurationItem(FyiModel model, boolean active) {
        m_model = model;
        m_active = active;
    }

    public FyiModel getModel() {
        return m_model;
    }

    public boolean isActive() {
        return m_active;
    }
}
