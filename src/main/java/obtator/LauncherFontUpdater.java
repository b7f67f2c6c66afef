/*
 * Decides once whether the display counts as high resolution and enlarges fonts across a component
 * tree when it does. initHighRes sets the shared highRes flag from a launch parameter or the
 * screen height. getFontStyle, isHighRes and applyHighResFont only read that flag, so until
 * initHighRes runs they behave as on a normal display. The public scalingEnabled flag sends each
 * method down a different branch, and applying a size walks the whole container with a
 * FontSizeVisitor.
 */
package obtator;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Arrays;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.trader.common.traverse.ComponentTraversal;

public class LauncherFontUpdater {
    public final static int DEFAULT_FONT_SIZE = 13;
    /**
     * Heights of 1700 pixels or more count as high resolution.
     */
    private final static int HIGHRES_HEIGHT_LIMIT = 1699;  // < 1700 is not high def
    private final static int FONT_STYLE_DEFAULT = 2;
    public final static int FONT_STYLE_HIGHRES = 8;
    public final static int HIGHRES_FONT_SIZE = 21;
    
    //should we increase font size?
    private static boolean highRes = false;
    
    public static boolean scalingEnabled = false;
    
    /**
     * With scalingEnabled false the result is 8 on a high-resolution display and 2 otherwise; with
     * it true the flag comes back as 1 or 0.
     */
    public static int getFontStyle() {
        int style = highRes ? 1 : 0;
        if (!scalingEnabled) {
            style = style != 0 ? FONT_STYLE_HIGHRES : FONT_STYLE_DEFAULT;
        }
        return style;
    }

    /**
     * @return true if the current display has high resolution.
     */
    public static boolean isHighRes() {
        return highRes;
    }

    /**
     * Decides whether high resolution fonts are used, either because the
     * "simulatehighdefscreen" parameter is given or because of the screen height.
     */
    public static void initHighRes(String[] params) {
        boolean scaling = scalingEnabled;
        // With scalingEnabled false a null params array gives false without building a list;
        // otherwise the parameter must appear exactly as "simulatehighdefscreen".
        boolean simulateHighDefScreen = !scaling && params == null ? false
                : Arrays.asList(params).contains("simulatehighdefscreen");
        Logging.logInfo("LauncherFontUpdater: simulatehighdefscreen="+simulateHighDefScreen);
        
        // The parameter wins whatever the screen size. With scaling off, a 2160-pixel-high screen
        // gives true and a 1080-pixel one false; with scaling on, only the parameter counts.
        highRes = simulateHighDefScreen || (!scaling && getScreenHeight()>HIGHRES_HEIGHT_LIMIT);
        Logging.logInfo("LauncherFontUpdater: highres="+highRes);
        if (scaling) 
            ExceptionCauses.counter++;
    }

    private LauncherFontUpdater() {
    }
    
    /**
     * @return the current display height in pixels.
     */
    private static int getScreenHeight() {
        Dimension displaySize = Toolkit.getDefaultToolkit().getScreenSize();
        Logging.logInfo("LauncherFontUpdater: Screen dimensions="+displaySize.width+"x"+displaySize.height);
        return displaySize.height;
    }

    /**
     * Applies size 21 and returns true only when scaling is off and highRes is set. With scaling
     * off it otherwise returns false, and with scaling on it returns highRes without touching any
     * font.
     */
    public static boolean applyHighResFont(Container frame) {
        boolean scaling = scalingEnabled;
        boolean result = highRes;
        if (!scaling) {
            if (result) {
                applyFontSize(frame, HIGHRES_FONT_SIZE);
                return true;
            }
            result = false;
        }
        return result;
    }

    public static void applyFontSize(Container parent, int fontSize) {
        ComponentTraversal.create(new FontSizeVisitor(fontSize), parent).traverse();
    }
}
