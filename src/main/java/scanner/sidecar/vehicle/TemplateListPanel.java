package scanner.sidecar.vehicle;

import feature.common.db.AbstractTemplate;
import feature.font.FontSizeAdjuster;
import feature.font.FontType;

import java.awt.Color;
import java.util.List;

import jutils.ErrorLog;

import scanner.sidecar.StackLayout;

import trader.common.tag.TimeTagLabels;

/**
 * Render templates in a list style
 *
 */
public abstract class TemplateListPanel<T extends AbstractTemplate> extends veldaren.sidecar.TitledSidecarPanel {
	/** The font to use */
	private final veldaren.sidecar.SidecarWindow fontSource;

	/** The panel to hold the items */
	private final veldaren.sidecar.TitledSidecarPanel listPanel;

	/** The filter to use */
	private String filter;

	/** The filter field, shown while templates are available */
	private final SearchFieldFilter emptyLabel;
	
	/**
	 * Get the empty label
	 * @return the emptyLabel
	 */
	public SearchFieldFilter getEmptyLabel() {
		return this.emptyLabel;
	}

	/** {@inheritDoc} */
	@Override
	public FontType getPanelFontType() {
		return this.fontSource.getFontType();
	}

	/** 
	 * Select an item
	 * @param item Parameter representing the item to select
	 */
	public abstract void select(final T item);

	/** 
	 * Return a list of templates
	 * @return available templates
	 */
	public abstract List<T> getTemplates();

	/**
	 * Construct a new instance of this class
	 * @param fontSource the font to use for this item
	 */
	public TemplateListPanel(final veldaren.sidecar.SidecarWindow fontSource) {
		super(TimeTagLabels.TEMPLATES_TITLE.getText());
		// Assigned first, because getPanelFontType reads it and is used by setFont, the search field
		// and rebuild below.
		this.fontSource = fontSource;

		this.setLayout(new StackLayout());
		this.setFont(this.getPanelFontType().font());
		this.setBackground(Color.BLACK);

		this.emptyLabel = new TemplateSearchField(this);
		this.emptyLabel.setFontType(this.getPanelFontType());
		
		this.listPanel = new veldaren.sidecar.TitledSidecarPanel(TimeTagLabels.TEMPLATES_TITLE.getText());
		this.listPanel.setLayout(new StackLayout());
		this.listPanel.setBackground(Color.BLACK);

		// Runs during construction, so getTemplates is called before any subclass fields are
		// initialised. It needs emptyLabel and listPanel to be assigned already.
		this.rebuild();

		// The list is wrapped in a scroll pane sized at 230 scaled by the font type.
		this.add(ScrollPanes.wrap(this.listPanel, FontSizeAdjuster.scale(230, getPanelFontType())));
	}

	/**
	 * Sets the filter label text and rebuilds the panel
	 * @param text the text to display within the label
	 */
	private void setFilterText(final String text) {
		this.filter = text;
		this.rebuild();
	}

	/**
	 * Rebuild the panel
	 */
	private void rebuild() {
		// A single highlight, built from the current filter text, is shared by every button in
		// this rebuild.
		StyledLabel highlight = new StyledLabel(this.filter).setColor(Color.GRAY).setCount(3);

		this.listPanel.removeAll();
		boolean first = true;
		final List<T> values = this.getTemplates();
		// The search field is shown whenever templates exist, even if none match the filter.
		this.emptyLabel.setVisible(!values.isEmpty());
		for (AbstractTemplate t : values) {
			boolean isMatching = true;
			// An empty filter matches every template; otherwise the match is a case-insensitive
			// substring test, so "ris" matches "Crisis".
			if (ErrorLog.isNotEmpty(this.filter)) {
				isMatching = t.getName().toLowerCase().indexOf(this.filter.toLowerCase()) != -1;
			}
			if (isMatching) {
				// Separate the entries after the first one
				if (!first) {
					this.listPanel.addSpacer(0);
				}
				this.listPanel.addButtonWithFont(t.getName(), new TemplateActionListener(this, t), this.getPanelFontType().font()).setHighlight(highlight);
				first = false;
			}
		}
		// Needed after removeAll and add so that the changed children are laid out and drawn.
		this.listPanel.revalidate();
		this.listPanel.repaint();
	}

	/**
	 * Static entry point that sets the filter text and rebuilds the list.
	 */
	static void applyFilterText(TemplateListPanel panel, String text) {
		panel.setFilterText(text);
	}

	/**
	 * The search field of the list: the list shows the templates whose names hold its text.
	 */
	private static final class TemplateSearchField extends SearchFieldFilter {
		private final TemplateListPanel owner;

		TemplateSearchField(TemplateListPanel owner) {
			this.owner = owner;
		}

		@Override
		protected void applyFilter(String text) {
			owner.setFilterText(text);
		}
	}
}
