/*
 * Titled sidecar panel that lays out one TemplateRowPanel per template in a ColumnLayout and also
 * keeps the rows in a list, so their values and fonts can be refreshed later. Subclasses supply
 * each template's name, icon, label, tooltip, value and value text, and decide what setup, refresh
 * and update mean. Opening a row calls refreshTemplate. Rows are added one at a time with
 * addTemplateItem and removed together by clearItems.
 */
package scanner.sidecar.vehicle;

import feature.common.db.AbstractTemplate;
import feature.font.FontType;
import feature.portfoliobuilder.ui.PortfolioBuilderUtil;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.border.Border;

import jclient.SizedIcon;

import veldaren.sidecar.TitledSidecarPanel;

import scanner.sidecar.ColumnLayout;

import trader.common.tag.TimeTagLabels;

/**
 * Base class for collections of TemplateRowPanels.
 *
 */
@SuppressWarnings({ "rawtypes" })
public abstract class TemplateRowListPanel<T extends AbstractTemplate> extends TitledSidecarPanel implements TemplateListEntry {

	private static final int ICON_SIZE = 14;
	// One 14 by 14 icon sizer shared by all rows through getIconSize.
	private static final SizedIcon sizedIcon = new SizedIcon(ICON_SIZE, ICON_SIZE);
	// A 3-pixel empty border on every side, shared through getEmptyBorder.
	private static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(3, 3, 3, 3);

	private static final int LARGE_SIZE = 50;
	private static final int SMALL_SIZE = 20;
	private static final int MEDIUM_SIZE = 30;
	private static final String LARGE_NUMBER_FORMAT = "###99999";
	private static final String DECIMAL_FORMAT = "###9.9#";
	private static final String INTEGER_FORMAT = "####";

	// Rows in the order they were added, kept alongside the Swing children so that refreshes reach
	// only the rows.
	private final List<TemplateRowPanel> items = new ArrayList<>();

	public abstract void setupTemplate(T template);

	public abstract void refreshTemplate(T template);

	public abstract void updateTemplate(T template);

	public abstract String getTemplateName(T template);

	public abstract Icon getTemplateIcon(T template);

	public abstract String getTemplateLabel(T template);

	protected abstract String getTemplateTooltip(T template);

	protected abstract Double getTemplateValue(T template);

	protected abstract String getTemplateValueText(T template);

	protected abstract PortfolioBuilderUtil.TemplateType getTemplateType();


	public TemplateRowListPanel() {
		super(TimeTagLabels.TEMPLATE_LIST_TITLE.getText());
		this.setLayout(new ColumnLayout());
		this.setOpaque(false);
	}

	/** Opens a row's template for editing, as the row's edit button asks. */
	@Override
	@SuppressWarnings("unchecked")
	public void open(AbstractTemplate template) {
		refreshTemplate((T) template);
	}

	public void clearItems() {
		// Both the Swing children and the row list are cleared, so later refreshes do not touch
		// rows that were removed.
		removeAll();
		items.clear();
	}

	public void addTemplateItem(T template) {
		TemplateRowPanel panel = new TemplateRowPanel(this, template, null);

		// A new row gets the current font and its values before it is added and shown.
		FontType ft = getPanelFontType();
		panel.applyFont(ft);
		panel.refreshValues();
		items.add(panel);
		this.add(panel);
	}

	public void refreshItems() {
		int flag = SidecarFilterPanel.flag;
		// With flag 0, every row reloads its values, in insertion order.
		for (TemplateRowPanel panel : items) {
			panel.refreshValues();
			if (flag != 0) {
				break;
			}
		}
	}

	/** Shows the current values of the rows again, as {@link #refreshItems}, and redraws. */
	public void refreshList() {
		refreshItems();
		revalidate();
		repaint();
	}

	/** The key that the templates of the list are ordered by: the name shown for the template. */
	public String getSortKey(T template) {
		String name = getTemplateName(template);
		// Lower-casing makes the order ignore case; for example, "Alpha" and "alpha" give the same
		// key. A null name stays null.
		return name == null ? null : name.toLowerCase();
	}

	// Reapplies getPanelFontType to each tracked row, e.g. after a font size change.
	public void applyFontType() {
		int flag = SidecarFilterPanel.flag;
		FontType ft = getPanelFontType();
		for(TemplateRowPanel panel : items) {
			// With flag 0, every row gets the same font type, which is read once before the loop.
			panel.applyFont(ft);
			if (flag != 0) {
				break;
			}
		}

	}
	// Package accessors that let the rows use the shared icon sizer and border.
	static SizedIcon getIconSize() {
		return sizedIcon;
	}

	static Border getEmptyBorder() {
		return EMPTY_BORDER;
	}

}
