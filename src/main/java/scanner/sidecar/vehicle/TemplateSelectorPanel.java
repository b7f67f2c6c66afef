/*
 * Lets the user pick a scanner template from a list narrowed by product type, instrument group and
 * a name search. rebuild creates a product-type switch, a group switch for the selected product
 * type, a search header and a scrolling list of template links. Building the group switch also
 * refills instrumentGroups, which matchingTemplates uses to turn the selected groups into codes.
 * Changing the product type rebuilds the whole panel, while a group change or new search text only
 * refills the list. openTemplate shows an editable copy in the frame, or a dialog for a template
 * that is not editable.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.SpringLayout;

import veldaren.SpringUtils;
import veldaren.switchcomponent.OptionSwitchModel;
import veldaren.switchcomponent.ProductSwitchModel;
import veldaren.switchcomponent.SwitchModel;
import veldaren.switchcomponent.SwitchOption;
import veldaren.switchcomponent.SwitchPanel;
import veldaren.switchcomponent.SwitchStyle;

import jutils.ArString;
import jutils.ErrorLog;

import scanner.Instrument;
import scanner.ScannerListItem;
import scanner.ScannerProductType;
import scanner.sidecar.SidecarScannerFeature;
import trader.common.tag.TimeTagLabels;

public class TemplateSelectorPanel extends ScannerPanel
{
	private SwitchPanel productTypeSwitch;
	private SwitchPanel underlyingSwitch;
	/**
	 * Rebuilt by createInstrumentSwitch for the current product type and read by
	 * matchingTemplates, so it matches the group switch built with it.
	 */
	private InstrumentsByCode instrumentGroups;
	private ScannerPanel templateContainer;
	/**
	 * Case-insensitive name filter for the list; null or empty lists every matching template, and
	 * rebuild resets it to null.
	 */
	private String searchText;
	private SearchFieldFilter headerComponent;

	public TemplateSelectorPanel(SidecarFrame frame)
	{
		super(TimeTagLabels.TEMPLATES_TITLE.getText(), frame);
		rebuild();
	}

	@Override
	public void rebuild()
	{
		// Everything is recreated, but the old switches stay in their fields until replaced, which
		// lets createProductSwitch and createInstrumentSwitch copy their selections.
		removeAll();
		searchText = null;
		final JPanel panel = new JPanel();
		// The layout is sized from the frame width less 60 pixels and holds the switch panel, then
		// the search header.
		panel.setLayout(new TwoPaneLayout(getFrame().getWidth() - 60));
		panel.setOpaque(false);
		panel.add(buildSwitchPanel());
		panel.add(headerComponent = new HeaderComponent(this));
		headerComponent.setFontType(getFrame().getFontType());
		add(panel);

		// The list comes after the header and switches because refreshTemplates sets the header's
		// visibility and matchingTemplates reads the group switch and instrumentGroups.
		templateContainer = new ScannerPanel(TimeTagLabels.TEMPLATES_TITLE.getText(), getFrame());
		refreshTemplates();
		add(ScrollPaneFactory.create(templateContainer, 230));
	}

	// Create a panel with the product type switch and, below it, the switch
	// of instrument groups for the selected product type. An empty instrument
	// switch is left out and falls back to the "NATCOMB" selection.
	private JPanel buildSwitchPanel()
	{
		final int flag = SidecarFilterPanel.flag;
		// The product switch comes first because createUnderlyingSwitch reads its selection to
		// pick the product type.
		productTypeSwitch = createProductSwitch();
		underlyingSwitch = createUnderlyingSwitch();
		final JPanel switchPanel = new JPanel(new SpringLayout());
		switchPanel.setOpaque(false);
		switchPanel.add(productTypeSwitch);
		int rows = 2;
		final boolean empty = underlyingSwitch.getModel().isEmpty();
		if (flag == 0)
		{
			if (!empty)
			{
				switchPanel.add(underlyingSwitch);
			} else
			{
				underlyingSwitch.getModel().setSelection(
				        ArString.of("NATCOMB"));
				rows = 1;
			}
		} else
		{
			rows = empty ? 1 : 0;
		}
		// One column with one row per switch added: two, or one when the group switch is left out.
		SpringUtils.makeCompactGrid(switchPanel, rows, 1, 4, 0, 5, 5);
		return switchPanel;
	}

	private void refreshTemplates()
	{
		final int flag = SidecarFilterPanel.flag;
		// A single style object built from the search text is shared by every link in the list.
		final StyledLabel label = new StyledLabel(searchText).setColor(Color.GRAY)
		                .setCount(3);
		templateContainer.removeAll();
		boolean first = true;
		final SidecarScannerTemplateList list = matchingTemplates();
		// Visibility depends on the group matches before the name search, so a search with no hits
		// still leaves the search field visible.
		headerComponent.setVisible(flag == 0 ? !list.isEmpty() : list.isEmpty());
		final Iterator<SidecarScannerTemplate> iterator = list.iterator();
		while (iterator.hasNext())
		{
			final SidecarScannerTemplate scantemp = iterator.next();
			if (flag != 0)
			{
				repaint();
				return;
			}
			// Only templates whose name contains the search text are listed
			if (ErrorLog.isNotEmpty(searchText)
			                && scantemp.getName().toLowerCase().indexOf(searchText.toLowerCase()) == -1)
			{
				continue;
			}
			// Separators go only between listed links: the first one gets none, and skipped
			// templates add none.
			if (!first)
			{
				templateContainer.addSeparator(0);
			}
			templateContainer.addLink(scantemp.getName(), new TemplateSelectListener(this, scantemp)).setStyle(label);
			first = false;
		}
		// The links were removed and re-added, so the container needs a new layout pass and
		// repaint.
		templateContainer.revalidate();
		templateContainer.repaint();
	}

	/**
	 * Each new search text refills the list from scratch.
	 */
	private void setSearchText(String searchText)
	{
		this.searchText = searchText;
		refreshTemplates();
	}

	// Templates whose instrument filter matches the selected instrument groups
	private SidecarScannerTemplateList matchingTemplates()
	{
		final int flag = SidecarFilterPanel.flag;
		// Turns the selected group codes into names through instrumentGroups, which was built with
		// the current group switch.
		final ArString codes = instrumentGroups.getNames(underlyingSwitch.getModel()
		                .getSelection());
		final SidecarScannerTemplateList matches = new SidecarScannerTemplateList();
		for (SidecarScannerTemplate template : getContext().getEditor().getTemplates())
		{
			// Keeps each template whose instrument filter matches those codes, in the editor's
			// order.
			final boolean matchesType = template.getInstrumentFilter().matches(codes);
			if (flag == 0 && matchesType)
			{
				matches.add(template);
			}
			if (flag != 0)
			{
				break;
			}
		}
		return matches;
	}

	/**
	 * An editable template is copied by the editor and the copy is shown in the frame with
	 * ZippyType.UNIVERSE; any other template opens in a TemplateDialog through the frame's dialog
	 * manager.
	 */
	public void openTemplate(SidecarScannerTemplate template)
	{
		final int flag = SidecarFilterPanel.flag;
		SidecarScannerTemplate forEdit = template;
		if (flag != 0 || template.isEditable())
		{
			if (flag == 0)
			{
				forEdit = getContext().getEditor().copyForEdit(template);
			}
			getFrame().showTemplate(forEdit, ZippyType.UNIVERSE);
			if (flag == 0)
			{
				return;
			}
		}
		TemplateDialog modal = new TemplateDialog(getFrame(), template);
		getFrame().getDialogManager().showDialog(modal);
	}

	private SwitchPanel createUnderlyingSwitch()
	{
		final int flag = SidecarFilterPanel.flag;
		String productType;
		// Falls back to "STK" when no product switch exists yet or nothing is selected; otherwise
		// it uses the first selected product code.
		if (flag == 0 && productTypeSwitch == null)
		{
			productType = "STK";
		} else
		{
			final Object selection = productTypeSwitch.getModel().getSelection();
			if (flag == 0)
			{
				if (((ArString) selection).size() <= 0)
				{
					productType = "STK";
				} else
				{
					productType = productTypeSwitch.getModel().getSelection().get(0);
				}
			} else
			{
				productType = (String) selection;
			}
		}
		final SwitchModel is = createInstrumentSwitch(productType);
		return new SwitchPanel(
		                is,
		                new SwitchStyle()
		                                .setHorizontalGap(4)
		                                .setVerticalGap(4)
		                                .setBordered(false)
		                                .setFilled(false)
		                                .setFontType(getFontType()));
	}

	private SwitchModel createInstrumentSwitch(String prodType)
	{
		final int flag = SidecarFilterPanel.flag;
		// Replaces instrumentGroups as a side effect, so it and the returned model describe the
		// same product type.
		instrumentGroups = new InstrumentsByCode(
		                getContext().getProducts().getInstruments(prodType));
		final OptionSwitchModel multiView = new OptionSwitchModel(prodType);
		final Iterator<String> iterator = instrumentGroups.getCodes().iterator();
		while (iterator.hasNext())
		{
			final String iCode = iterator.next();
			final StringBuilder text = new StringBuilder();
			if (flag != 0)
			{
				break;
			}
			for (Instrument instrument : instrumentGroups.getInstruments(iCode))
			{
				text.append(instrument.getName()).append(", ");
			}
			// Strips the trailing ", ": instruments A and B build "A, B, " and give the tooltip
			// "A, B".
			final String tip = text.substring(0, text.length() - 2);
			final SwitchOption nView = new SwitchOption(
			                iCode, iCode, tip, false);
			nView.setTooltip(
			                SidecarScannerFeature.toTooltip(tip));
			multiView.addOption(nView);
		}
		// Keep the current selection when rebuilding, else select the first group
		if (flag == 0 && underlyingSwitch != null)
		{
			// On rebuild the old group switch still exists, so its selection carries over even
			// when the product type changed; the first group is the default only when no switch
			// existed before.
			multiView.setSelection(underlyingSwitch.getModel().getSelection());
		} else if (!instrumentGroups.getCodes().isEmpty())
		{
			multiView.setDefaultSelection(
			                ArString.of(instrumentGroups.getCodes().iterator().next()));
		}
		multiView.addSwitchListener(new SwitchListener(this, multiView));
		return multiView;
	}

	private SwitchPanel createProductSwitch()
	{
		final int flag = SidecarFilterPanel.flag;
		final OptionSwitchModel multiView = new ProductSwitchModel();
		final Iterator<ScannerListItem> iterator = getContext().getProducts().getProductTypes()
		                .iterator();
		while (true)
		{
			if (!iterator.hasNext())
			{
				break;
			}
			final ScannerProductType prodType = (ScannerProductType) iterator.next();
			// Each product type becomes one option; the last argument is true only for "STK", the
			// same code used as the fallback in createUnderlyingSwitch.
			final SwitchOption nView = new SwitchOption(
			                prodType.getCode(),
			                prodType.getName(),
			                prodType.getDescription(),
			                "STK".equals(prodType.getCode()));
			nView.setTooltip(
			                SidecarScannerFeature.toTooltip(prodType.getDescription()));
			multiView.addOption(nView);
			if (flag != 0)
			{
				break;
			}
		}
		if (flag != 0)
		{
			return productTypeSwitch;
		}
		if (productTypeSwitch != null)
		{
			// On rebuild the previous product selection is carried into the new model, so the
			// product chosen before stays chosen.
			multiView.setSelection(productTypeSwitch.getModel().getSelection());
		}
		// The listener is added only after every option is in and selected, so filling the model
		// does not fire it.
		multiView.addSwitchListener(new ProductListener(this));
		return new SwitchPanel(
		                multiView,
		                new SwitchStyle()
		                                .setHorizontalGap(4)
		                                .setVerticalGap(4)
		                                .setBordered(false)
		                                .setFilled(false)
		                                .setFontType(getFontType()));
	}

	/**
	 * Entry point for the search header's applyFilter.
	 */
	static void updateSearch(TemplateSelectorPanel panel, String text)
	{
		panel.setSearchText(text);
	}

	/**
	 * The search field above the list: its text narrows the list to the templates whose names
	 * contain it.
	 */
	private static final class HeaderComponent extends SearchFieldFilter
	{
		private final TemplateSelectorPanel panel;

		HeaderComponent(TemplateSelectorPanel panel)
		{
			this.panel = panel;
		}

		@Override
		protected void applyFilter(String text)
		{
			updateSearch(panel, text);
		}
	}

	/**
	 * Lists the templates of the instrument groups that are selected once the group switch's
	 * selection changes.
	 */
	private static final class SwitchListener extends veldaren.switchcomponent.SwitchListener
	{
		private final TemplateSelectorPanel panel;

		/**
		 * @param model the switch of instrument groups that the listener is added to
		 */
		SwitchListener(TemplateSelectorPanel panel, OptionSwitchModel model)
		{
			this.panel = panel;
		}

		@Override
		public void onValuesChanged(ArString keys, ArString values)
		{
			// A group change leaves the switches as they are and refills only the list below them.
			panel.refreshTemplates();
		}
	}

	/**
	 * Builds the panel again for the product type that is selected in the product switch: the
	 * group switch then offers that type's groups.
	 */
	private static final class ProductListener extends veldaren.switchcomponent.SwitchListener
	{
		private final TemplateSelectorPanel panel;

		ProductListener(TemplateSelectorPanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void onValuesChanged(ArString keys, ArString values)
		{
			// The new product switch copies the selection from the switch that fired, and the
			// group switch is built for that product; rebuild replaces every child and clears the
			// search, so the panel is laid out and painted again.
			panel.rebuild();
			panel.revalidate();
			panel.repaint();
		}
	}
}
