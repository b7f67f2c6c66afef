package obtator.trader.common.url;

import javax.swing.JTextPane;

/**
 * What a click on a link of a text pane does.
 */
public interface UrlAction {
    void perform(JTextPane pane);
}
