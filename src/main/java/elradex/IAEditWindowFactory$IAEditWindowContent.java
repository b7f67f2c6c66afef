/*
 * Base for edit-window content: subclasses supply the frame definition, window type and window,
 * and opening always docks this content into the given frame.
 */
package elradex;

import java.awt.Window;

import belvalio.DefaultContent;

import calvarel.risknav.FrameDefinition;

import trader.tab.MultiTabFrame;

public abstract class IAEditWindowFactory$IAEditWindowContent extends DefaultContent {
        @Override
        public void openInFrame(int mode, MultiTabFrame f) {
            // The cast needs f to be an EditWindowFrame; any other MultiTabFrame throws
            // ClassCastException.
            getAppContext().windowManager().dockManager().showInDock((EditWindowFrame) f, this);
        }

        public abstract FrameDefinition getFrameDefinition();

        public abstract IAEditWindowFactory$EditWindowType getEditWindowType();

        public abstract Window getWindow();
    }
