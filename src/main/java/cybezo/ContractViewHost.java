/*
 * Describes what a contract view host supplies: its data manager, group frame and component, its
 * enabled state, contract change listener registration, and mouse wheel scrolling.
 */
package cybezo;

import feature.group.GroupFrame;

import solleza.DataManager;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;

import trader.common.ui.ContractChangeListener;

public interface ContractViewHost {
    DataManager dataMgr();

    GroupFrame frame();

    Component component();

    boolean isEnabled();

    void addContractChangeListener(ContractChangeListener listener);

    void removeContractChangeListener(ContractChangeListener listener);

    void scrollMouse(MouseWheelEvent event);
}
