package feature.demo;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

import trader.common.tag.TextTag;

import jutils.ErrorLog;

import obtator.trader.common.ResourceLoader;

/**
 * A popup shown to demo users: its picture, and the button that opens its page.
 */
public enum DemoPopup {
    IBISV_TRADING_ANNOUNCEMENT("app_demo_trading_announcement",
        new TextTag("IBISV_TRADING_ANNOUNCEMENT_BUTTON", "Open an Account"),
        new TextTag("IBISV_TRADING_ANNOUNCEMENT_URL", "https://www.tradingdesk.example"));

    /** Size of the blank picture used when the popup's own is missing. */
    private static final int BLANK_WIDTH = 400;
    private static final int BLANK_HEIGHT = 300;

    private final String imageName;
    private final TextTag buttonText;
    private final TextTag buttonUrl;
    private Image image;

    DemoPopup(String imageName, TextTag buttonText, TextTag buttonUrl) {
        this.imageName = imageName;
        this.buttonText = buttonText;
        this.buttonUrl = buttonUrl;
    }

    /**
     * The picture of the popup, loaded once; a blank one when the resource is missing.
     */
    public synchronized Image getImage() {
        if (image == null) {
            URL url = new ResourceLoader(false).find(imageName);
            if (url != null) {
                image = new ImageIcon(url).getImage();
            } else {
                ErrorLog.error("Error loading popup image: " + imageName);
                image = new BufferedImage(BLANK_WIDTH, BLANK_HEIGHT, BufferedImage.TYPE_INT_ARGB);
            }
        }
        return image;
    }

    public TextTag buttonText() {
        return buttonText;
    }

    public TextTag buttonUrl() {
        return buttonUrl;
    }
}
