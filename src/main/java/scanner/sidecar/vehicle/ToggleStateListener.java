/*
 * Handles actions from a highlight host's toggle button. It either loads the host's item once, or
 * flips the button and sets the host's expanded state to match.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import veldaren.sidecar.ActionButton;
import veldaren.sidecar.SidecarWindow;

class ToggleStateListener implements ActionListener {

        final HighlightHost owner;

        ToggleStateListener(HighlightHost owner) {
            this.owner = owner;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int flag = SidecarFilterPanel.flag;
            ActionButton toggler = owner.getToggleButton();

            // With flag zero, a selected button on an available, unloaded item takes the load
            // path: mark it loaded, push it to the controller's model, pack the window and return
            // without flipping the button.
            if(flag!=0 || toggler.isSelected()){
                if(flag!=0 || HighlightHost.getItem(owner).isAvailable()){
                    if(flag==0 && !HighlightHost.getItem(owner).isLoaded()){
                        HighlightHost.getItem(owner).setLoaded(true);
                        owner.getController().getModel().update(HighlightHost.getItem(owner));
                        SidecarWindow parent = (SidecarWindow) SwingUtilities.getWindowAncestor(owner);

                        // A host with no window ancestor has nothing to pack.
                        if (flag==0 && parent==null)return;




                        parent.pack();


                        return;
                    }
                }
            }
            toggler = owner.getToggleButton();


            // Every other case flips the button's selection and sets the expanded state from the
            // new selection, so the two agree.
            toggler.setSelected(  !owner.getToggleButton().isSelected());

            HighlightHost.setExpanded(owner, owner.getToggleButton().isSelected());

        }
    }
