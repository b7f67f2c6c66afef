package feature.selector;

import java.awt.event.MouseAdapter;

/**
 * The three-state check box of an item of a selector; the listener hears its clicks.
 */
public class SelectorCheckBox extends TristateCheckBox {
    private static final long serialVersionUID = 1L;

    public SelectorCheckBox(MouseAdapter listener) {
        super(listener);
    }
}
