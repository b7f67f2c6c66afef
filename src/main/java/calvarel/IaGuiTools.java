package calvarel;

import com.ib.jolt.util.Consumer;
import com.ib.risknav.gui.VisibilityList;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.Border;
import javax.swing.plaf.TabbedPaneUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

import calvarel.ia.GuiToolsIf;

import ia.gui.CalendarPanelFactory;

import jfix.NightlyBuildSettings;

import obtator.jutils.Product;
import obtator.trader.common.IconLoader;

import veldaren.plaf.PlafUtils;

/**
 * The Swing helpers that this application gives the analytics: popup buttons, label-like buttons,
 * icons, borders, calendar panels and the panel that picks a report's risk measures.
 */
public class IaGuiTools implements GuiToolsIf
{
	private static final Color INSERT_DELETE_COLOR = new Color(0, 102, 204);
	private static final int RISKNAV_ICON_SIZE = 16;

	@Override
	public String colorPalletName()
	{
		return isDarkPallet() ? "Dark" : "Light";
	}

	@Override
	public boolean isDarkPallet()
	{
		return PlafUtils.isDarkTheme();
	}

	@Override
	public boolean isNightlyBuild()
	{
		return NightlyBuildSettings.isNightlyEntitled();
	}

	@Override
	public String getBuildNo()
	{
		return Product.getVersion();
	}

	/** Problems are reported to the application's log. */
	@Override
	public void reportProblem()
	{
		IaHttpConnectionFactory.logMessage("IA", "Problem reported from the analytics, build " + getBuildNo());
	}

	@Override
	public JPanel createButtonLikePopupMenu(String tableName, String componentTooltip, JMenuItem... menuItems)
	{
		return createButtonLikePopupMenu(tableName, componentTooltip, JButton.CENTER_ALIGNMENT, menuItems);
	}

	@Override
	public JPanel createButtonLikePopupMenu(String tableName, String componentTooltip, float horizontalAligment, JMenuItem... menuItems)
	{
		return popupPanel(tableName, componentTooltip, horizontalAligment, Arrays.asList(menuItems));
	}

	@Override
	public JPanel createButtonLikePopupMenu(String tableName, Map<String, JMenuItem> menuItems)
	{
		return createButtonLikePopupMenu(tableName, JButton.CENTER_ALIGNMENT, menuItems);
	}

	/** The map's keys are the items' tooltips. */
	@Override
	public JPanel createButtonLikePopupMenu(String tableName, float horizontalAligment, Map<String, JMenuItem> menuItems)
	{
		for (Map.Entry<String, JMenuItem> entry : menuItems.entrySet())
		{
			entry.getValue().setToolTipText(entry.getKey());
		}
		return popupPanel(tableName, null, horizontalAligment, menuItems.values());
	}

	/** A label-like button named after the table that shows the items in a popup below itself. */
	private JPanel popupPanel(String tableName, String tooltip, float horizontalAligment, Collection<JMenuItem> items)
	{
		final JPopupMenu popup = new JPopupMenu(tableName);
		for (JMenuItem item : items)
		{
			popup.add(item);
		}
		final JButton button = new JButton(tableName + " \u25BE");
		button.setToolTipText(tooltip);
		button.setAlignmentX(horizontalAligment);
		applyLabelLikeUI(button);
		button.addActionListener(e -> popup.show(button, 0, button.getHeight()));
		return wrap(button);
	}

	@Override
	public JPanel createActionMenuButton(String buttonText, String tooltip, ActionListener listener)
	{
		JButton button = new JButton(buttonText);
		button.setToolTipText(tooltip);
		applyLabelLikeUI(button);
		button.addActionListener(listener);
		return wrap(button);
	}

	/** Each press alternates the command between {@link #ZOOM_COMMAND} and {@link #UNZOOM_COMMAND}. */
	@Override
	public JPanel createZoomActionMenuButton(String buttonText, String tooltip, final ActionListener listener)
	{
		final JButton button = new JButton(buttonText);
		button.setToolTipText(tooltip);
		button.setActionCommand(ZOOM_COMMAND);
		applyLabelLikeUI(button);
		button.addActionListener(e -> {
			String command = button.getActionCommand();
			listener.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, command));
			button.setActionCommand(ZOOM_COMMAND.equals(command) ? UNZOOM_COMMAND : ZOOM_COMMAND);
		});
		return wrap(button);
	}

	private static JPanel wrap(JButton button)
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		panel.setOpaque(false);
		panel.add(button);
		return panel;
	}

	@Override
	public void applyLabelLikeUI(JButton button)
	{
		button.setBorderPainted(false);
		button.setContentAreaFilled(false);
		button.setFocusPainted(false);
		button.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
	}

	@Override
	public void applyInsertDeleteButton(JButton button)
	{
		applyLabelLikeUI(button);
		button.setForeground(getInsertDeleteFocusedWindowColor());
	}

	@Override
	public Color getInsertDeleteFocusedWindowColor()
	{
		return isDarkPallet() ? INSERT_DELETE_COLOR.brighter() : INSERT_DELETE_COLOR;
	}

	@Override
	public TabbedPaneUI createCustomBackgroundTabbedPaneUI()
	{
		return new BasicTabbedPaneUI();
	}

	/** A disabled item that shows the name as the title of the items below it. */
	@Override
	public JMenuItem createSeparatorItem(String name)
	{
		JMenuItem item = new JMenuItem(name);
		item.setEnabled(false);
		return item;
	}

	@Override
	public Icon getIcon(String path, int size)
	{
		return new IconLoader(path, size, size).getIcon();
	}

	@Override
	public Image getRiskNavIconImage()
	{
		return new IconLoader("risknav", RISKNAV_ICON_SIZE, RISKNAV_ICON_SIZE).getImage();
	}

	@Override
	public CalendarPanelIf getCalendarPanel(CalendarValueChangedIf listener, Runnable onChange)
	{
		return CalendarPanelFactory.create(listener, onChange, null);
	}

	@Override
	public CalendarPanelIf getCalendarPanel(CalendarValueChangedIf listener, Runnable onChange, DateFilterIf validDateFilter)
	{
		return CalendarPanelFactory.create(listener, onChange, validDateFilter);
	}

	@Override
	public Border createSmartLineBorder(String styleKey)
	{
		return BorderFactory.createLineBorder(isDarkPallet() ? Color.DARK_GRAY : Color.LIGHT_GRAY);
	}

	@Override
	@Deprecated
	public RiskMeasureConfigPanelIf createReportLayoutConfigPanel(List<? extends RiskMeasureIf> sortedMeasures,
			Set<? extends RiskMeasureIf> visibleMeasures, List<? extends RiskMeasureIf> emptyRowMeasures,
			Comparator<RiskMeasureIf> comparator, final Consumer<List<? extends RiskMeasureIf>> onChange)
	{
		return new MeasurePanel(sortedMeasures, visibleMeasures, onChange::consume);
	}

	@Override
	public RiskMeasureConfigPanelIf createReportLayoutConfigPanel(final VisibilityList<RiskMeasureIf> sortedMeasures,
			Set<RiskMeasureIf> visibleMeasures, VisibilityList<RiskMeasureIf> emptyRowMeasures,
			Comparator<RiskMeasureIf> comparator, final Consumer<VisibilityList<RiskMeasureIf>> onChange)
	{
		List<RiskMeasureIf> measures = new ArrayList<RiskMeasureIf>(sortedMeasures.getAll());
		sortedMeasures.sort(measures);
		return new MeasurePanel(measures, visibleMeasures, shown -> onChange.consume(new VisibilityList<RiskMeasureIf>(shown, comparator)));
	}

	/** A check box for each measure; each change hands the measures that are checked to the consumer. */
	private static final class MeasurePanel extends JPanel implements RiskMeasureConfigPanelIf
	{
		MeasurePanel(List<? extends RiskMeasureIf> measures, Set<? extends RiskMeasureIf> visible,
				final java.util.function.Consumer<List<RiskMeasureIf>> onChange)
		{
			super(new FlowLayout(FlowLayout.LEADING));
			final List<JCheckBox> boxes = new ArrayList<JCheckBox>();
			final List<RiskMeasureIf> all = new ArrayList<RiskMeasureIf>(measures);
			for (RiskMeasureIf measure : all)
			{
				JCheckBox box = new JCheckBox(String.valueOf(measure), visible.contains(measure));
				box.addActionListener(e -> {
					List<RiskMeasureIf> shown = new ArrayList<RiskMeasureIf>();
					for (int i = 0; i < boxes.size(); i++)
					{
						if (boxes.get(i).isSelected())
						{
							shown.add(all.get(i));
						}
					}
					onChange.accept(shown);
				});
				boxes.add(box);
				add(box);
			}
		}
	}
}
