package pelbetec.privatehk;

import java.awt.Component;

import javax.naming.NameNotFoundException;
import javax.swing.JOptionPane;

import feature.derivatives.DerivativeDispatcher;
import feature.derivatives.DerivativeFilter;

import jclient.AppContext;

/**
 * Times a request of the options of an underlying that the user names: how long the derivatives
 * cache took to be ready, then how long the options took.
 */
class SimulationMgr$48 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$48(HotkeyPanelHelper outer) {
        super("Time derivatives request");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        String underlying = JOptionPane.showInputDialog(component, "Underlying symbol");
        if (underlying == null || underlying.trim().isEmpty()) {
            return;
        }
        try {
            DerivativeDispatcher dispatcher = (DerivativeDispatcher) app.services().lookup("LightWeightDerivativeRequestManager");
            dispatcher.createManager(0, underlying.trim(),
                new DerivativeRequestCallback(this, System.currentTimeMillis(), new DerivativeFilter[0]));
        } catch (NameNotFoundException e) {
            log().write(getDisplayName() + ": " + e.getMessage());
        }
    }
}
