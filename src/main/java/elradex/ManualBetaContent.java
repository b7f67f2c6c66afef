/*
 * Edit-window content that reports the Beta window type and takes its frame definition from the
 * risk-nav adapter's custom beta editor.
 */
package elradex;

import java.awt.Window;

import calvarel.Directory;
import calvarel.risknav.FrameDefinition;

public class ManualBetaContent extends IAEditWindowFactory$IAEditWindowContent {

    private final transient Window window;

    public ManualBetaContent( Window window) {
         this.window = window;
    }

    public ManualBetaContent() {
        // The no-argument form leaves the window null, so getWindow returns null.
        this( null);
    }

    @Override
    public FrameDefinition getFrameDefinition() {
        // Looked up through Directory on every call rather than stored.
        return Directory.getInstance().getRiskNavAdapter().getCustomBetaEditor();
    }

    @Override
    public IAEditWindowFactory$EditWindowType getEditWindowType() {
        return IAEditWindowFactory$EditWindowType.Beta;
    }

    @Override
    public Window getWindow() {
        return window;
    }


    
}
