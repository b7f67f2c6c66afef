package feature.mainwin;

import trader.common.factory.ToolWindow;

/**
 * The main window among the tool windows of the application factory: it passes the life cycle
 * of the application on to the main window's controller.
 */
public class MainWindowFactory implements ToolWindow {
    @Override
    public String getTitle() {
        return "Main Window";
    }

    /**
     * The connection came back (true) or was lost: the main window shows it.
     */
    @Override
    public void goPink(boolean isGoingToBlue) {
        MainWinController.getInstance().onHandleLogonUpdate();
    }
}
