package feature.fyi.lib.model;

import feature.fyi.lib.configuration.Configuration;
import feature.fyi.lib.configuration.PropertyBounds;
import feature.fyi.lib.configuration.PropertyType;

/**
 * A new value for one property of a configuration, to be saved.
 */
public class ConfigurationUpdate {
    private Configuration m_configuration;
    private PropertyType m_property;
    private PropertyBounds m_value;

    public void set(Configuration configuration, PropertyType property, PropertyBounds value) {
        m_configuration = configuration;
        m_property = property;
        m_value = value;
    }

    public Configuration getConfiguration() {
        return m_configuration;
    }

    public PropertyType getProperty() {
        return m_property;
    }

    public PropertyBounds getValue() {
        return m_value;
    }
}
