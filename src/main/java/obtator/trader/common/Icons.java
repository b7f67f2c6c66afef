package obtator.trader.common;

import java.awt.Image;

import javax.swing.Icon;

import trader.common.IconDescriptor;
import trader.common.IconProvider;

/**
 * The pictures of the launcher's windows and dialogs.
 */
public final class Icons {
    public static final Entry APP = new Entry("app.png", 32);
    public static final Entry appIcon = APP;
    public static final Entry WARNING = new Entry("warning.png", 16);
    public static final Entry warningIcon = WARNING;
    public static final Entry CLOSE_ICON = new Entry("close.png", 16);
    public static final Entry exitIcon = new Entry("exit.png", 24);
    public static final Entry EXIT_ICON = new Entry("exit.png", 32);
    public static final Entry desktopIcon = new Entry("desktop.png", 24);
    public static final Entry primarySplash = new Entry("splash.png", 400, 250);
    public static final Entry secondarySplash = new Entry("splash2.png", 400, 250);
    public static final Entry COMPETITION_ICON = new Entry("competition.png", 32);
    public static final Entry PHONE = new Entry("phone.png", 32);
    public static final Entry INFO = new Entry("info.png", 16);

    private Icons() {
    }

    /**
     * One picture, loaded on first use and kept.
     */
    public static final class Entry implements IconProvider, IconDescriptor {
        private final IconLoader m_loader;

        Entry(String name, int size) {
            this(name, size, size);
        }

        Entry(String name, int width, int height) {
            m_loader = new IconLoader(name, width, height);
        }

        public Image getImage() {
            return m_loader.getImage();
        }

        /** The picture as the image of a window. */
        public Image getAppIcon() {
            return getImage();
        }

        /** The loaded image; flushing it frees what it holds until it is drawn again. */
        public Image getCache() {
            return getImage();
        }

        public Icon getIcon() {
            return m_loader.getIcon();
        }

        @Override
        public Icon icon() {
            return getIcon();
        }
    }
}
