/*
 * On each selection change, stores the new values, joined into one string, in the owner's filter
 * model under the filter field's code; the old values are ignored.
 */
package scanner.sidecar.vehicle;

import jutils.ArString;

import scanner.filter.SimpleFilter;

class ValueChangeListener extends veldaren.switchcomponent.SelectionChangeListener {
    final SimpleFilter filter;
    final SwitchFilterPanel owner;

    ValueChangeListener(SwitchFilterPanel owner, SimpleFilter filter) {
        super();
        this.owner = owner;
        this.filter = filter;
    }

    @Override
    public void onChange(ArString oldValues, ArString newValues) {
        SwitchFilterPanel.getFilterModel(owner).setValues(filter.getField().getCode(), newValues.join());
    }

}
