package feature.spreadbuilder.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import veldaren.sidecar.SidecarControls;
import veldaren.sidecar.SidecarWindow;

/**
 * The controls of a builder's sidecar: a button that closes it.
 */
@SuppressWarnings("serial")
class SpreadBuilderSidecarControls extends SidecarControls implements ActionListener {
    final SpreadBuilderSidecar owner;

    SpreadBuilderSidecarControls(SpreadBuilderSidecar owner, SidecarWindow sidecar) {
        super(sidecar);
        this.owner = owner;
        JButton close = new JButton("\u00d7");
        close.setBorderPainted(false);
        close.setContentAreaFilled(false);
        close.setFocusable(false);
        close.addActionListener(this);
        add(close);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.dispose();
    }
}
