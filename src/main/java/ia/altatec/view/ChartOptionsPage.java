package ia.altatec.view;

import com.ib.jolt.gui.OKCancelProcessor;

import ia.altatec.AltaTecMain;

import javax.swing.JComponent;

/**
 * The configuration page of an option modeling window: its chart options panel, saved on OK.
 */
final class ChartOptionsPage implements OKCancelProcessor {
    private final ChartOptionsPanel panel;

    ChartOptionsPage(AltaTecMain owner) {
        this.panel = new ChartOptionsPanel(owner);
    }

    JComponent getComponent() {
        return panel;
    }

    @Override
    public void onOK() {
        panel.onOK();
    }

    @Override
    public void onCancel() {
        panel.onCancel();
    }
}
