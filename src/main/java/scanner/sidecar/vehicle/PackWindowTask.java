/*
 * Runnable that re-sizes the sidecar window holding a filter section. It refreshes fonts under the
 * enclosing ZippyGroup, clears that group's preferred size, finds the window and packs it.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.SwingUtilities;

import veldaren.sidecar.SidecarWindow;
import veldaren.zippy.ZippyGroup;
import trader.common.FontUtil;

class PackWindowTask implements Runnable{
        final FilterSection component;

        PackWindowTask(FilterSection component) {
            this.component = component;
        }

        @Override
        public void run() {
            int flag = SidecarFilterPanel.flag;
            ZippyGroup targetZippy = (ZippyGroup) SwingUtilities.getAncestorOfClass(ZippyGroup.class, component.getComponent());
            Component tag = targetZippy;
            // With flag zero the window is looked up from the section's own component, so packing
            // still happens when no ZippyGroup encloses it.
            if(flag==0){
                if(targetZippy!=null){
                    FontUtil.updateFonts( targetZippy.getParent());
                    // Clearing the preferred size lets pack use the group's computed size instead
                    // of a fixed one.
                    targetZippy.setPreferredSize(null);
                }
                tag = component.getComponent();
            }
            SidecarWindow parent = (SidecarWindow) SwingUtilities.getWindowAncestor(tag);
            // A component not yet placed in a window has no window ancestor, and then nothing is
            // packed.
            if(flag==0 && parent==null){
                return;
            }
            parent.pack();

        }
    }
