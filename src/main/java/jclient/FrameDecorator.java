package jclient;

import java.awt.Frame;

/**
 * Gives a frame of the client the application's title and icon.
 */
public final class FrameDecorator {
    private FrameDecorator() {
    }

    public static void decorate(Frame frame) {
        MainFrame main = AppContext.getMainFrame();
        if (main != null && main.getIconImage() != null) {
            frame.setIconImage(main.getIconImage());
        }
        String title = frame.getTitle();
        String app = AppContext.getInstance().getAppName();
        if (title == null || title.isEmpty()) {
            frame.setTitle(app);
        } else if (!title.contains(app)) {
            frame.setTitle(title + " - " + app);
        }
    }
}
