package feature.spreadbuilder;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.Test;

import feature.spreadbuilder.ui.SpreadBuilderPanel;
import feature.spreadbuilder.ui.SpreadBuilderSidecarLayout;

/** The spread builder's panel: its combo table refreshes each second while the panel is shown. */
public class SpreadBuilderJobTest {
    @Test
    public void aDestroyedPanelStopsRefreshingWhileSuppressed() throws Exception {
        final AtomicInteger refreshes = new AtomicInteger();
        final SpreadBuilderPanel[] panel = new SpreadBuilderPanel[1];
        SpreadBuilderSidecarLayout.suppressed = true;
        try {
            SwingUtilities.invokeAndWait(() -> {
                panel[0] = new SpreadBuilderPanel(new SpreadBuilderState(new OptionSpreadContent()).getModel()) {
                    @Override
                    public void refresh() {
                        refreshes.incrementAndGet();
                    }
                };
                panel[0].destroy();
            });
            Thread.sleep(1500);
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(0, refreshes.get());
        } finally {
            SpreadBuilderSidecarLayout.suppressed = false;
        }
    }
}
