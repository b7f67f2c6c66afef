/*
 * A popup selector opened from a BenchmarkerTextField with the index selector's default rule and
 * the field's popup style. Picks are forwarded through PopupSelectionListener, and
 * WindowCloseHandler restores the field when the popup closes.
 */
package feature.benchmarker.control;

import scanner.sidecar.vehicle.SelectorPopup;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;

class BenchmarkerDialog extends SelectorPopup {

    final BenchmarkerTextField owner;

    public BenchmarkerDialog(BenchmarkerTextField owner, SelectorModel selector) {
        super(owner, IndexSelectorModel.defaultRule(), selector, BenchmarkerTextField.getPopupStyle(owner));
        this.owner = owner;
        getSelectorPanel().addSelectionListener(new PopupSelectionListener(this, owner));
        addWindowListener(new WindowCloseHandler(this, owner));
    }
}
