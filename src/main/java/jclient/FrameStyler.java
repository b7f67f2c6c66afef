package jclient;

import java.awt.Frame;

/**
 * Styles a frame of the client like the main frame.
 */
public final class FrameStyler {
    private FrameStyler() {
    }

    public static void apply(Frame frame) {
        FrameDecorator.decorate(frame);
        MainFrame main = AppContext.getMainFrame();
        if (main != null) {
            frame.setBackground(main.getBackground());
            frame.setFont(main.getFont());
        }
    }
}
