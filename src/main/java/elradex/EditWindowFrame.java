package elradex;

import trader.tab.MultiTabFrame;

/**
 * Frame that shows one investment analytics edit window, such as the beta or industry editor.
 */
public class EditWindowFrame extends MultiTabFrame {

    public EditWindowFrame(String title) {
        super(title);
    }
}
