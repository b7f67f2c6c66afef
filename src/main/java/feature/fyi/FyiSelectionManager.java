/*
 * Keeps one FYI configuration property in step with the backtesting tool templates.
 * onConfigurationsReceived takes the single configuration, picks its first property key and loads
 * the stored '#'-prefixed list into entries keyed by tool name. Only after that does it start
 * listening to the template settings holder. Each template change or deletion updates entries, and
 * when they actually change, publishSelection re-encodes the whole list and saves it through the
 * owner's configuration service. On success, FyiSaveCallback copies the saved value into the local
 * configuration. destroy stops listening.
 */
package feature.fyi;

import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.fyi.lib.configuration.Configuration;
import feature.fyi.lib.configuration.ConfigurationCallback;
import feature.fyi.lib.configuration.PropertyBounds;
import feature.fyi.lib.configuration.PropertyType;
import feature.fyi.lib.model.ConfigurationUpdate;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jutils.ErrorLog;

import obtator.trader.common.DerivativeManagerHolder;

final class FyiSelectionManager implements ConfigurationCallback, DatabaseListener<BacktestingToolTemplate>, DerivativeManagerHolder {
    final FyiService owner;

    /**
     * A LinkedHashMap keeps the published order equal to the order in which tool names were first
     * added. Replacing a name's value keeps its place in that order.
     */
    private final Map<String, TemplateKey> entries;
    private Configuration configuration;
    private PropertyType key;

    private FyiSelectionManager(final FyiService service) {
        super();
        this.owner = service;
        this.entries = new LinkedHashMap<String, TemplateKey>();
    }

    @Override
    public void onAcknowledged(int id) {
    }

    @Override
    public void onRequestRejected(String reason) {
        ErrorLog.logWithArgs("PB FYI Request rejected", new Object[] { reason });
    }

    @Override
    public void onConfigurationsReceived(final int requestId, final List<Configuration> list) {
        boolean flag = FyiService.flowFlag;
        int size = list.size();
        // Exactly one configuration is expected; zero or several are logged and ignored.
        if (!flag) {
            if (size != 1) {
                ErrorLog.logError("PB FYI Not found");
                return;
            }
            this.configuration = list.get(0);
            // size is reused as a marker: 0 means the configuration has at least one property, and
            // 1 means it has none.
            size = this.configuration.getProperties().keySet().isEmpty() ? 1 : 0;
        }
        if (size == 0) {
            // Only the first key in the map's iteration order is used; other properties are not
            // read.
            this.key = this.configuration.getProperties().keySet().iterator().next();
            final PropertyBounds propertyBounds = this.configuration.getProperties().get(this.key);
            if (!flag) {
                if (propertyBounds != null) {
                    // The stored value is a '#'-prefixed list of key/value pairs
                    String trim = propertyBounds.getEncoded();
                    // A leading '#' is dropped, then each non-empty pair is split and stored under
                    // its first part. A later pair with the same first part therefore replaces an
                    // earlier one.
                    if (trim.startsWith("#")) {
                        trim = trim.substring(1);
                    }
                    final String[] split = FyiService.split(trim, FyiService.pairSeparator(), false);
                    for (String pair : split) {
                        if (ErrorLog.isNotEmpty(pair)) {
                            final String[] keyValue = FyiService.split(pair, FyiService.keyValueSeparator(), true);
                            this.entries.put(keyValue[0], new TemplateKey(keyValue));
                        }
                    }
                }
                // Listening starts only after configuration and key are set, because
                // publishSelection needs both when a change event arrives.
                BacktestingToolDataManager.getInstance().getSettingsHolder().addListener(this);
                return;
            }
        }
        ErrorLog.logError("PB FYI received with no properties");
        if (!flag) {
            return;
        }
        ErrorLog.logError("PB FYI Not found");
    }

    @Override
    public void onDatabaseChanged(final DatabaseChangeEvent<BacktestingToolTemplate> databaseChangeEvent) {
        boolean flag = FyiService.flowFlag;
        BacktestingToolTemplate template = databaseChangeEvent.getItem();
        if (!flag) {
            // Invalid templates are ignored, whatever the change type.
            if (!template.isValid()) {
                return;
            }
            template = databaseChangeEvent.getItem();
        }
        final String name = template.getSpec().getTool().getName();
        Object value = databaseChangeEvent.getChangeType();
        if (!flag) {
            // A delete republishes only when the name was actually held in entries.
            if (value == AbstractDatabase.ChangeStateType.DELETE) {
                if (this.entries.remove(name) == null) {
                    return;
                }
                this.publishSelection();
                return;
            }
            value = this.entries.get(name);
        }
        final TemplateKey previous = (TemplateKey) value;
        final TemplateKey templateKey = new TemplateKey(databaseChangeEvent.getItem());
        if (!flag) {
            // An equal TemplateKey means nothing changed, so no save request is sent.
            if (ErrorLog.areEqual(previous, templateKey)) {
                return;
            }
            this.entries.put(name, templateKey);
        }
        this.publishSelection();
    }

    /**
     * Builds "#" plus the keys joined by ";", for example keys "ab" and "cd" give "#ab;cd". A
     * separator is added only once the text is longer than one character.
     */
    private void publishSelection() {
        boolean flag = FyiService.flowFlag;
        // With no entries, the text is just '#'.
        final StringBuilder sb = new StringBuilder("#");
        final Iterator<TemplateKey> iterator = this.entries.values().iterator();

        while (iterator.hasNext()) {
            final TemplateKey templateKey = iterator.next();
            if (flag) {
                break;
            }
            if (sb.length() > 1) {
                sb.append(";");
            }
            sb.append(templateKey.getKey());
        }

        // The whole list is sent each time. The local configuration is updated only when
        // FyiSaveCallback hears that the save succeeded.
        final PropertyBounds bounds = PropertyBounds.parse(sb.toString());
        final ConfigurationUpdate m = new ConfigurationUpdate();
        m.set(
            configuration,
            key,
            bounds
        );
        owner.getConfigurationService().save(
            m,
            new FyiSaveCallback(this, bounds)
        );
    }

    @Override
    public void destroy() {
        // After this, no template changes reach this manager, so no further saves are sent.
        BacktestingToolDataManager.getInstance().getSettingsHolder().removeListener(this);
    }

    FyiSelectionManager(final FyiService service, final AccessMarker marker) {
        this(service);
    }

    /**
     * These static accessors let FyiSaveCallback read the current key and configuration.
     */
    static PropertyType getKey(final FyiSelectionManager manager) {
        return manager.key;
    }

    static Configuration getConfiguration(final FyiSelectionManager manager) {
        return manager.configuration;
    }
}
