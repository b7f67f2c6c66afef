/*
 * Selector item that shows the user's permitted services as a titled item list built from the
 * ServicePermissions given at construction. When the permissions are not restricted, it yields no
 * component.
 */
package scanner.sidecar.vehicle;

import java.util.Set;

import javax.swing.JComponent;

import veldaren.ItemListFactory;
import scanner.permission.ServicePermissions;
import scanner.sidecar.vehicle.fields.selector.SelectorItem;
import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

public class ServiceRestrictionSelector implements SelectorItem {
    private final ServicePermissions permissions;

    public ServiceRestrictionSelector(ServicePermissions permissions) {
        this.permissions = permissions;
    }

    @Override
    public JComponent getComponent() {
        // With flag zero, unrestricted permissions give a null return, so callers must handle
        // null.
        if(SidecarFilterPanel.flag!=0 || permissions.isRestricted()){
            Set userServices = permissions.getServices();

           ServiceRestrictionLines generator = new ServiceRestrictionLines(this,userServices);

            return ItemListFactory.create(TimeTagLabels.SERVICE_RESTRICTION.getText(), ActionKeys.SERVICES, generator);
        }
        return null;
    }

    @Override
    public String getTitle() {
        // A fixed title string, the same for every instance.
        return "ServiceRestriction";
    }
}
