package scanner.sidecar.vehicle;

/**
 * The search field over the template list: its text narrows the list to the templates whose names
 * contain it.
 */
class TemplateSearchField extends SearchFieldFilter {
    final ScannerTemplateListPanel owner;

    TemplateSearchField(ScannerTemplateListPanel owner) {
        this.owner = owner;
    }

    @Override
    protected void applyFilter(String text) {
        ScannerTemplateListPanel.applyFilter(owner, text);
    }
}
