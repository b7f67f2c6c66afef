package obtator;

import java.awt.Component;

import obtator.jutils.ExceptionCauses;
import obtator.trader.common.traverse.ComponentVisitor;

/**
 * Visitor that gives every component the traversal reaches the same fixed font size.
 */
class FontSizeVisitor extends ComponentVisitor {
    private final int fontSize;
    
    FontSizeVisitor(int fontSize) {
        super(null);
        boolean scaling = LauncherFontUpdater.scalingEnabled;
        this.fontSize = fontSize;
        if (ExceptionCauses.counter != 0) 
            LauncherFontUpdater.scalingEnabled = !scaling;
    }

    @Override
    public void applyFont(Component component) {
        setFontSize(component, fontSize, null);
    }
}
