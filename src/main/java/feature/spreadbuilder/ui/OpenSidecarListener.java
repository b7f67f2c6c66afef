/*
 * Replaces a view's sidecars when the action fires. Any open ones are closed first. The launcher
 * then opens a new sidecar on the right using the view's sidecar factory, and the callback hands
 * the created window back to the view.
 */
package feature.spreadbuilder.ui;

import feature.optionchain.ui.OptionSidecarUIController;
import feature.optionchain.ui.SidecarLauncher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.sidecar.SidecarSideLocation;

import trader.common.FontUtil;

class OpenSidecarListener implements ActionListener {

    final SpreadBuilderView view;

    OpenSidecarListener(SpreadBuilderView view) {
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.closeSidecars();

        // The callback keeps this listener so it can reach the view once the launcher supplies the
        // window.
        SidecarAttachCallback f = new SidecarAttachCallback(this);

        SidecarLauncher.open(view, view.getHost().getFrame(),
                                SpreadBuilderView.sidecarFactoryOf(view),
                SidecarSideLocation.RIGHT,
                true,
                true,
                f,
                OptionSidecarUIController.Origin.STRATEGY_BUILDER
        );

        FontUtil.refresh(view.getPanel());
    }
}
