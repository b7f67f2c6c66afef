package obtator.trader.common.url;

import java.awt.Component;

import javax.swing.JOptionPane;

import obtator.trader.common.LinkOpener;

/**
 * A named web address. The server's MISC URLs answer may replace the default address; the text
 * is what links to it show.
 */
public class UrlRef implements UrlOpener {
    private final String m_name;
    private final String m_text;
    private final String m_defaultUrl;

    public UrlRef(String name, String text, String defaultUrl) {
        m_name = name;
        m_text = text;
        m_defaultUrl = defaultUrl;
    }

    public String getText() {
        return m_text;
    }

    public String getUrl() {
        return UrlRegistry.get(m_name, m_defaultUrl);
    }

    public void open() {
        open(null);
    }

    /** Opens the address in the browser; a failure is shown over the owner. */
    @Override
    public void open(Component owner) {
        String url = getUrl();
        if (!LinkOpener.open(url) && owner != null)
            JOptionPane.showMessageDialog(owner, url, getText(), JOptionPane.INFORMATION_MESSAGE);
    }
}
