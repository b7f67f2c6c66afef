package obtator.trader.common.tag;

import javax.swing.JLabel;

/**
 * A label that shows the translated text of a key.
 */
public class TagLabel extends JLabel {
    public TagLabel(String key) {
        super(new Tag(key).getText());
    }
}
