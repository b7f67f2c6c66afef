package scanner.sidecar.vehicle;

/**
 * The search field over the template list: its text narrows the list to the templates whose names
 * contain it.
 */
class TemplateSearchField extends SearchFieldFilter {
    final TemplateListPanel3 owner;

    TemplateSearchField(TemplateListPanel3 owner) {
        this.owner = owner;
    }

    @Override
    protected void applyFilter(String text) {
        TemplateListPanel3.applyFilter(owner, text);
    }
}
