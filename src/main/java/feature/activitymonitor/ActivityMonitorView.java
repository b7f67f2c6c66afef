package feature.activitymonitor;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JFrame;

import belvalio.WindowGroup;

/**
 * An activity monitor window opened from a frame, shown next to the component that opened it.
 */
public class ActivityMonitorView extends ActivityMonitorWindow {

    public ActivityMonitorView(JFrame frame, boolean detached) {
        super(WindowGroup.groupOf(frame), detached);
    }

    public Window getWindow() {
        return getFrame();
    }

    public void showNear(Component component) {
        show(component);
    }
}
