package obtator.trader.common.url;

import java.util.HashMap;

/**
 * The web address settings of a server selector. A name without a setting of its own reads the
 * address that the server's MISC URLs answer gave.
 */
class SettingsMap extends HashMap<String, String> {
    final ServerSelector owner;

    SettingsMap(ServerSelector owner) {
        this.owner = owner;
    }

    @Override
    public String get(Object key) {
        String value = super.get(key);
        return value != null || !(key instanceof String) ? value : UrlRegistry.get((String) key, null);
    }
}
