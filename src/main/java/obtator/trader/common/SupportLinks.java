package obtator.trader.common;

import java.util.AbstractMap;
import java.util.Map;

import obtator.trader.common.url.UrlRegistry;

/**
 * The support pages of the launcher's Java notices. Each has a value that the notice shows (a
 * lowest working version, or the page's address) and a page that perform opens. The server's
 * MISC URLs answer may replace both by name.
 */
public enum SupportLinks implements CommonAction {
    javaUpgrade("java_min_version", "17", "https://www.portal.example/java"),
    webstartWorkaround("webstart_min_java_version", "17", "https://www.portal.example/webstart"),
    macWebstartWorkaround("mac_webstart_workaround", "https://www.portal.example/mac-webstart",
            "https://www.portal.example/mac-webstart");

    private final String m_name;
    private final String m_defaultValue;
    private final String m_defaultUrl;

    SupportLinks(String name, String defaultValue, String defaultUrl) {
        m_name = name;
        m_defaultValue = defaultValue;
        m_defaultUrl = defaultUrl;
    }

    /** The name of the link and the value that its notice shows. */
    public Map.Entry<String, String> getEntry() {
        return new AbstractMap.SimpleImmutableEntry<String, String>(m_name, UrlRegistry.get(m_name, m_defaultValue));
    }

    @Override
    public void perform() {
        LinkOpener.open(UrlRegistry.get(m_name + "_url", m_defaultUrl));
    }
}
