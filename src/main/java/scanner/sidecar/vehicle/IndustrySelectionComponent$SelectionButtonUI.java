package scanner.sidecar.vehicle;

/**
 * The look of the industry line's select button: the rounded selection field on the line's
 * background.
 */
class IndustrySelectionComponent$SelectionButtonUI extends AbstractFilterTreeUI$SelectionButtonUI {
    IndustrySelectionComponent$SelectionButtonUI(IndustrySelectionPanel owner, Object unused) {
        super(owner, owner);
    }
}
