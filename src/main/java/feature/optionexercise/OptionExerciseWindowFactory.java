/*
 * Creates, finds and restores option-exercise windows. open reuses a window already in the
 * requested tab set, or otherwise builds a new one through a window slot. initFrame instead adds
 * the tab to a container frame that already exists, as restored content does. Both paths create a
 * fresh OptionExercisePlugin and finish with setupFrame, which installs the help menu, font
 * settings and styling. createPlugin looks up saved content by an instance-specific key and stores
 * a new default when none is found.
 */
package feature.optionexercise;

import feature.configure.plugins.generic.ConfigNodeNames;
import feature.font.FontSettingsAction;
import feature.selector.FeatureKey;

import java.awt.Dimension;

import jclient.ClientFrame;
import jclient.FrameStyler;

import pelbetec.selection.SelectionContext;

import belvalio.IWintabConfigurationMap;
import belvalio.WindowGroup;

import veldaren.wintab.WindowTabContext;
import veldaren.wintab.grid.WintabGridContent;

import jutils.ArString;
import jutils.ErrorLog;

import trader.common.FrameMenu;
import trader.common.HelpPage;
import trader.common.SecondaryWindowSlot;
import trader.common.factory.PluginTabWindowFactory;
import trader.common.factory.WindowActivator;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.constrained.ConstrainedFrameOption;
import trader.constrained.ConstrainedWindowFactory;
import trader.tab.TabPlacement;
import trader.tab.TabSet;
import trader.tab.TemplateCache;

public class OptionExerciseWindowFactory extends ConstrainedWindowFactory implements PluginTabWindowFactory {

	public static final String configKey = "OptionExercise";
	public static final String displayName = "Option Exercise";
	private static final int typeId = 1;
	/**
	 * Size passed when createFrame makes a new tab frame.
	 */
	private static final Dimension defaultSize = new Dimension(820, 400);
	
	@Override
	public String getConfigKey() {
		return configKey;
	}
	
	@Override
	public String getDisplayName() {
		return displayName;
	}
	
	@Override
	protected ActionTag getTitleTag() {
		return TimeTagLabels.OPTION_EXERCISE;
	}

	@Override
	public WindowTabContext createPlugin(ArString instances, String instanceName, IWintabConfigurationMap configurationMap) {
		OptionExerciseContent exerciseContent = null;
		// The local key combines the static configKey with the instance name, so each instance
		// keeps its own content.
		String configKey = WintabGridContent.makeKey(OptionExerciseWindowFactory.configKey,
				instanceName);
		Object contentObject = configurationMap.get(configKey);
		if (contentObject instanceof OptionExerciseContent) {
			exerciseContent = (OptionExerciseContent) contentObject;
		} else if (contentObject != null) {
			ErrorLog.err("Unexpected content class:" + contentObject);
		}
		
		if (exerciseContent == null) {
			exerciseContent = new OptionExerciseContent();
			// The new default is stored back, so later lookups for this instance find the same
			// object.
			configurationMap.put(configKey, exerciseContent);
		}
		
		return new OptionExercisePlugin(exerciseContent);
	}

	public void open(SelectionContext selection) {
		getAppContext().getUsageTracker().record(FeatureKey.OPTION_EXERCISE);
		// A null selection means the default tab set and, below, no window group.
		TabSet tabManager = selection == null ? TabSet.DEFAULT : selection.getTabSet();
		// Looks for a frame accepted by TabFilter, a TemplateCache in the target tab set; if one
		// is found, it is activated instead of opening a second window.
		ClientFrame existing = getFrames().find(new TabFilter(this, tabManager));
		
		if (existing != null) {
			WindowActivator.getInstance().activate(getTitleTag(), existing, selection);
			return;
		}
		// Falls back to GROUP_NONE when there is no selection or the selection has no window
		// group.
		WindowGroup group = selection == null ? WindowGroup.GROUP_NONE : selection.getWindowGroup() == null ? WindowGroup.GROUP_NONE : selection.getWindowGroup();
		SecondaryWindowSlot windowHolder = createWindowSlot(group, null, ConstrainedFrameOption.OPTION_EXERCISE,
				tabManager);
		// If no slot is returned, no window is created and open simply returns.
		if (windowHolder != null) {
			// A window opened this way always starts from fresh default content, not from saved
			// settings.
			TemplateCache tabFrame = createFrame(windowHolder, new OptionExerciseContent(),
					tabManager);
			setupFrame(tabFrame);
			tabFrame.setWindowGroup(group);
		}
	}

	private TemplateCache createFrame(SecondaryWindowSlot windowHolder, OptionExerciseContent exerciseContent,
            TabSet tabManager) {
		// getContractPanel returns the frame the plugin built, so this cast always holds.
		OptionExerciseFrame frame = (OptionExerciseFrame) new OptionExercisePlugin(exerciseContent).getContractPanel();
		// FrameReadyListener shows and attaches the window and starts the frame's data once the
		// tab has been created.
		return makeWintabGridTabFrameInternal(windowHolder,
				displayName, frame, new FrameReadyListener(this, frame, windowHolder, tabManager),
				null, defaultSize);
	}

	public void initFrame(TemplateCache tabFrame,
			OptionExerciseContent exerciseContent) {
		OptionExerciseFrame frame = (OptionExerciseFrame) new OptionExercisePlugin(exerciseContent).getContractPanel();
		// No FrameReadyListener is used here, so onTabableReady is called directly once the tab
		// and header are in place, and only then is setup completed.
		tabFrame.addTab(frame, TabPlacement.DEFAULT);
		tabFrame.setHeader(frame.getHeader());
		frame.onTabableReady();
		tabFrame.completeSetup();
		setupFrame(tabFrame);
	}
	
	private void setupFrame(TemplateCache tabFrame) {
		FrameMenu menu = tabFrame.getFrameMenu();
		menu.clear();
		menu.addHelp(HelpPage.OPTION_EXERCISE);
		menu.build();
		tabFrame.setFontSettingsAction(new FontSettingsAction(ConfigNodeNames.OPTION_EXERCISE,
				ConfigNodeNames.FONT_CATEGORY,
				ConfigNodeNames.OPTION_EXERCISE));
		FrameStyler.apply(tabFrame);
	}

	@Override
	protected boolean isOwnFrame(ClientFrame frame) {
		// A frame belongs to this factory when it is a TemplateCache holding an
		// OptionExerciseFrame tab.
		return frame instanceof TemplateCache
				&& ((TemplateCache) frame)
						.containsTab(OptionExerciseFrame.class);
	}

	@Override
	public void restoreWindows(int desktopLevel, boolean exportReferences) {
		// Saved windows are restored through WindowRestorer, which checks the permission for each
		// one.
		restoreWindows(desktopLevel, displayName, new WindowRestorer(this));
	}

	public OptionExerciseWindowFactory() {
		super(typeId);
	}

}
