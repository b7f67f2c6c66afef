/*
 * Edit-window content of type Industry that wraps an optional window and takes its frame
 * definition from the risk-nav adapter's industry editor.
 */
package elradex;

import java.awt.Window;

import calvarel.Directory;
import calvarel.risknav.FrameDefinition;

public class IndustryEditorContent extends IAEditWindowFactory$IAEditWindowContent {

    private final transient Window window;

    public IndustryEditorContent( Window window) {
         this.window = window;
    }

    public IndustryEditorContent() {
        // The no-argument form leaves the window null, so getWindow returns null.
        this( null);
    }

    @Override
    public FrameDefinition getFrameDefinition() {
        // Looked up through Directory on every call rather than stored.
        return Directory.getInstance().getRiskNavAdapter().getIndustryEditor();
    }

    @Override
    public IAEditWindowFactory$EditWindowType getEditWindowType() {
        return IAEditWindowFactory$EditWindowType.Industry;
    }

    @Override
    public Window getWindow() {
        return window;
    }
}
