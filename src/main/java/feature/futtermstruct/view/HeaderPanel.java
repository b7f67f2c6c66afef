package feature.futtermstruct.view;

import feature.futtermstruct.FutTermConstants;
import feature.futtermstruct.model.FutTermModel;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * The header of the window: the description of the model's contract, kept up to date.
 */
final class HeaderPanel extends JPanel implements WintabCallback {
    private static final long serialVersionUID = 1L;

    private final FutTermModel model;
    private final JLabel label = new JLabel();

    HeaderPanel(FutTermModel model) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.model = model;
        setOpaque(false);
        label.setForeground(FutTermConstants.FOREGROUND);
        add(label);
        onEvent(null);
        model.addListener(this);
    }

    @Override
    public void onEvent(ModelEvent event) {
        label.setText(model.getSecurityInfo().getDescription());
    }

    public void destroy() {
        model.removeListener(this);
    }
}
