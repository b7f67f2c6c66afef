package ia.altatec.view;

import ia.altatec.model.AltaTecModel;

import java.awt.Window;

import jutils.ErrorLog;

/**
 * Renders the views of a classic tab into a window of their own. The window is forgotten once
 * it closes; a refresh tells the model to build its views again.
 */
public class ViewRenderHelper {
    private final AltaTecModel model;
    private Window window;

    public ViewRenderHelper(AltaTecModel model) {
        this.model = model;
    }

    /** The window the views are shown in, or null. */
    public Window getWindow() {
        return window;
    }

    /** Shows the views in the window until it closes. */
    public void attach(Window w) {
        setWindow(this, w);
        w.addWindowListener(new WindowCloseListener(this));
        refresh();
    }

    /** Builds the views again, on the event thread. */
    public void refresh() {
        ErrorLog.runOnUiThread(new RefreshTask(this));
    }

    static AltaTecModel getEventTarget(ViewRenderHelper helper) {
        return helper.model;
    }

    static void setWindow(ViewRenderHelper helper, Window window) {
        helper.window = window;
    }
}
