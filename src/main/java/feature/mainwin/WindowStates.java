package feature.mainwin;

import java.awt.Frame;
import java.awt.Rectangle;

import jclient.ClientFrame;

import belvalio.WindowConfiguration;

/**
 * The state of a window as its configuration and, while it is open, its frame tell it.
 */
public final class WindowStates {
    private final WindowConfiguration configuration;

    private WindowStates(WindowConfiguration configuration) {
        this.configuration = configuration;
    }

    public static WindowStates of(WindowConfiguration configuration) {
        return new WindowStates(configuration);
    }

    /**
     * The bounds of the open window, or the saved ones when it is not open.
     */
    public Rectangle getBounds() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof ClientFrame && frame.isDisplayable()
                    && ((ClientFrame) frame).getWindowConfiguration() == configuration) {
                return frame.getBounds();
            }
        }
        return configuration.getBounds();
    }

    public static void applyBounds(WindowConfiguration configuration, Rectangle bounds) {
        configuration.setBounds(bounds);
    }
}
