package feature.performance;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JFrame;

import veldaren.sidecar.SidecarHost;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.WindowSidecarController;

/**
 * The performance sidecars of the windows: one for each window, attached to it while a page of
 * the window shows its performance.
 */
public final class PerformanceSidecars {
    private static final Map<JFrame, WindowSidecarController> SIDECARS = new WeakHashMap<>();

    private PerformanceSidecars() {
    }

    /**
     * Shows the performance sidecar of the window for the model, or hides it. A window without a
     * sidecar host, and a model without a performance calculation, get none.
     */
    public static void show(boolean show, JFrame frame, SidecarHost host, PerformanceSidecarModel model) {
        if (frame == null) {
            return;
        }
        WindowSidecarController controller = SIDECARS.get(frame);
        if (!show) {
            if (controller != null) {
                controller.hide(true);
            }
            return;
        }
        if (host == null || model.getPerformance().isEmpty() || !model.getMode().isAllowPerformance()) {
            return;
        }
        if (controller == null) {
            controller = new WindowSidecarController();
            SIDECARS.put(frame, controller);
        }
        controller.open(SidecarType.PORTFOLIO_PERFORMANCE_PROFILE, frame, host);
    }
}
