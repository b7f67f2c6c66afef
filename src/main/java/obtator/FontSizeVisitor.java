package obtator;

import java.awt.Component;
import java.awt.Font;

import obtator.jutils.ExceptionCauses;
import obtator.trader.common.traverse.ComponentVisitor;

/**
 * Visitor that gives every component the traversal reaches the same fixed font size.
 */
class FontSizeVisitor implements ComponentVisitor {
    private final int fontSize;
    
    FontSizeVisitor(int fontSize) {
        boolean scaling = LauncherFontUpdater.scalingEnabled;
        this.fontSize = fontSize;
        if (ExceptionCauses.counter != 0) 
            LauncherFontUpdater.scalingEnabled = !scaling;
    }

    @Override
    public void visit(Component component) {
        setFontSize(component, fontSize, null);
    }

    @Override
    public void leave(Component component) {
    }

    /**
     * Gives the component the size, keeping the name and style of the font, or of its own font
     * when font is null.
     */
    private static void setFontSize(Component component, int size, Font font) {
        Font base = font != null ? font : component.getFont();
        if (base != null)
            component.setFont(base.deriveFont((float) size));
    }
}
