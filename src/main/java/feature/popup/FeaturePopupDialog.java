/*
 * Builds and shows a popup dialog for a FeaturePopup. The dialog shows an image beside a message,
 * with a close button, an optional cheat-sheet button and, while a connection is up, a help or
 * finish-application button. The static show methods resolve a parent window, construct the
 * dialog, register a close action and make it visible. The constructor assigns popup, options and
 * callback before building the image set and layout, since both read them. Disposing runs the
 * callback when the do-not-show-again box is ticked.
 */
package feature.popup;

import feature.demo.ImageSet;

import jalrotor.AccountButtons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import jclient.login.UserDirUsage;

import veldaren.BaseDialog;
import veldaren.ButtonSizeGroup;
import veldaren.ImagePanel;
import veldaren.plaf.PlafColors;
import veldaren.plaf.SidecarHost;

import jutils.ErrorLog;
import jutils.WindowLocator;
import jutils.WindowSource;

import trader.common.cheatsheet.SheetButton;
import trader.common.cheatsheet.SidecarSheetButton;
import trader.common.cheatsheet.CheatSheetItem;
import trader.common.RootPaneActions;
import trader.common.tag.TimeTagLabels;

import obtator.trader.common.BaseUICommon;

public class FeaturePopupDialog extends BaseDialog
{
	/**
	 * Size handed to ImageSet as the image width and height; the dialog itself is sized from
	 * largeSize.
	 */
	private static final Dimension defaultSize = new Dimension(450, 400);
	private static final Dimension largeSize = new Dimension(650, 500);

	private static final Dimension labelSize = new Dimension(140, 100);
	private static final int smallGap = 5;
	private static final int largeGap = 10;

	private final FeaturePopup popup;
	private final ImageSet imageSet;
	private final PopupOptions options;

	/**
	 * Callback given to show(); when non-null, buildLayout adds the do-not-show-again checkbox, so
	 * dontAskCheckBox is non-null exactly when this is.
	 */
	private Runnable onClose;
	private JCheckBox dontAskCheckBox;

	private FeaturePopupDialog(Window parent, FeaturePopup popup, PopupOptions options, Runnable onClose)
	{
		super(parent, popup.titleText(), false, BaseUICommon.WindowType.FIND_BETTER_PARENT);
		this.popup = popup;
		this.options = options;
		this.onClose = onClose;
		// Must run after popup and options are assigned, since createImageSet reads this.popup and
		// the options.
		imageSet = createImageSet(popup, options);
		buildLayout();
	}

	private ImageSet createImageSet(FeaturePopup popup, PopupOptions options)
	{
		List<String> names = new ArrayList<String>();
		// The popup's default image name comes first; an alternative derived from the lowercased
		// options image name is then inserted at index 0 ahead of it, giving [alternative,
		// default].
		names.add(this.popup.imageName());
		if (options != null && options.getImageName() != null)
			names.add(0, popup.alertnativeImageName(options.getImageName().toLowerCase()));

		return new ImageSet(getApp().getUiContext().getImageLoader(), names.toArray(new String[names.size()]),
			getApp().getUserDirs().getDir(UserDirUsage.SETTINGS), defaultSize.width, defaultSize.height, false);
	}

	public static void show(Component source, FeaturePopup popup)
	{
		show(source, popup, (PopupOptions) null);
	}

	public static void show(Component source, FeaturePopup popup, PopupOptions options)
	{
		show(source, popup, options, null);
	}

	public static void show(Component source, FeaturePopup popup, PopupOptions options, Runnable callback)
	{
		WindowSource parentInfo = WindowLocator.locate(source);
		// Without a valid source window no dialog is created; the error is logged and the callback
		// never runs.
		if (parentInfo.isInvalid())
		{
			ErrorLog.logError("failed to get correct source for FeaturePopupDlg");
			return;
		}

		// Prefers the owner window and falls back to the frame window when there is none.
		final Window parent = parentInfo.getOwnerWindow() != null ? parentInfo.getOwnerWindow() : parentInfo.getFrameWindow();
		final FeaturePopupDialog dialog = new FeaturePopupDialog(parent, popup, options, callback);

		// Routes the root pane's close action through DisposeListener, so it reaches dispose() and
		// the onClose check.
		RootPaneActions.registerCloseAction((RootPaneContainer) dialog, new DisposeListener(dialog));
		dialog.setVisible(true);
	}

	private void buildLayout()
	{
		// pack() sizes the window from this preferred size, so the dialog ends at 650 by 500 and
		// cannot be resized.
		setPreferredSize(largeSize);
		setResizable(false);
		ImagePanel imageUI = new ImagePanel(imageSet);

		JLabel msgLabel = new JLabel(popup.msgText());
		msgLabel.setPreferredSize(labelSize);
		msgLabel.setForeground(PlafColors.getColor("MosaicUIColors.foreground"));
		msgLabel.setOpaque(false);

		JPanel msgPanel = new JPanel(new BorderLayout(largeGap, smallGap));
		msgPanel.add(msgLabel);
		msgPanel.setOpaque(false);

		JPanel buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, largeGap, 0,0));
		buttonPanel.setOpaque(false);

		// The checkbox starts ticked, so closing without unticking it runs onClose.
		if (onClose != null)
		{
			dontAskCheckBox = TimeTagLabels.DO_NOT_SHOW_AGAIN.createCheckBox();
			dontAskCheckBox.setSelected(true);
			dontAskCheckBox.setOpaque(false);
			buttonPanel.add(dontAskCheckBox, BorderLayout.WEST);
		}

		JPanel southButtons = new JPanel();
		southButtons.setOpaque(false);
		southButtons.setLayout(new FlowLayout(FlowLayout.RIGHT, smallGap, 0));
		southButtons.setBorder(new EmptyBorder(0, 0, smallGap, smallGap));

		PopupButton closeButton = new PopupButton(this, new CloseAction(this),
			TimeTagLabels.CLOSE.getText());

		JButton helperButton = null;

		// The helper button appears only while a connection exists and reports connected; the
		// button style picks between the finish-application button and a PopupButton running
		// HelpAction.
		if (getApp().getFixConnection() != null && getApp().getFixConnection().isConnected())
		{
			if (popup.buttonStyle() == FeaturePopup.ButtonStyle.FINISH_APP)
			{
				helperButton = AccountButtons.createFinishApplicationButton();
			}
			else
			{
				helperButton =
					new PopupButton(this, new HelpAction(this),
						popup.buttonText());
			}
		}

		// Null when the popup has no cheat-sheet id, the parent is not a SidecarHost, or the id
		// finds no item.
		SheetButton sheetButton = createCheatSheetButton(popup.getCheatSheetId());

		// Buttons are right-aligned in the order close, cheat sheet, helper.
		southButtons.add(closeButton);
		if (sheetButton != null)
		{
			southButtons.add(sheetButton);
		}
		if (helperButton != null)
		{
			southButtons.add(helperButton);
		}

		buttonPanel.add(southButtons, BorderLayout.EAST);

		JPanel centerPanel = new JPanel();
		centerPanel.setOpaque(false);
		centerPanel.setLayout(new BorderLayout(largeGap, smallGap));
		centerPanel.add(imageUI, BorderLayout.WEST);
		// Image on the west, message on the east, with 20-pixel padding on the top and sides.
		centerPanel.add(msgLabel, BorderLayout.EAST);
		centerPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 0, 20));

		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout(largeGap, smallGap));
		contentPanel.setOpaque(true);
		contentPanel.setBackground(PlafColors.getColor("MosaicUIColors.background"));
		contentPanel.add(centerPanel, BorderLayout.CENTER);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);
		contentPanel.setBorder(new LineBorder(PlafColors.getColor("MosaicUIColors.foreground"), 1));

		ButtonSizeGroup bg = new ButtonSizeGroup();
		bg.add(closeButton);
		if (sheetButton != null)
			bg.add(sheetButton);
		bg.add(helperButton);

		bg.apply();

		getContentPane().add(contentPanel);

		// Sizes the window, keeps it above other windows, then lets ErrorLog.placeWindow position
		// it.
		pack();
		setAlwaysOnTop(true);

		ErrorLog.placeWindow(this);
	}

	@Override
	public void dispose()
	{
		// CloseAction, DisposeListener and HelpAction all end here; the callback runs before
		// super.dispose(), once per dispose call, while the box is ticked.
		if (onClose != null && dontAskCheckBox.isSelected())
		{
			onClose.run();
		}

		super.dispose();
	}

	private SheetButton createCheatSheetButton(String key)
	{
		if (ErrorLog.isEmpty(key))
			return null;

		// The cheat sheet is hosted by the parent container, so a parent that is not a SidecarHost
		// yields no button.
		Container c = getParent();
		SidecarHost sidecar = (c instanceof SidecarHost) ? (SidecarHost) c : null;
		if (sidecar == null)
			return null;

		CheatSheetItem item = CheatSheetItem.find(key);
		if (item == null)
			return null;

		SheetButton sheetBtn = new SidecarSheetButton(sidecar, item);
		sheetBtn.putClientProperty("Collapse_last", Boolean.TRUE);
		sheetBtn.putClientProperty("Not_for_more", Boolean.TRUE);
		sheetBtn.setText(TimeTagLabels.CHEAT_SHEET.getText());


		return sheetBtn;
	}

	/**
	 * Package-level accessors through which HelpAction reads a dialog's popup and options.
	 */
	static FeaturePopup getPopup(FeaturePopupDialog obj)
	{
		return obj.popup;
	}
	
	static PopupOptions getOptions(FeaturePopupDialog obj)
	{
		return obj.options;
	}
}
