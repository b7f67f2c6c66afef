/*
 * Standalone frame, shown as soon as it is constructed, that asks whether an error report file
 * should be sent. The header names the application and its tooltip shows the cause source; the
 * body shows localized support text. The send button runs a SendReportAction, which reads the
 * diagnostics box through getSendDiagnostics, and the other button builds a DontSendAction for the
 * same file. The BaseFrame overrides report a frame that is never logged in, connected, dirty or
 * on top, and has no user, server or desktop.
 */
package feature.error;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import jclient.AppContext;
import jclient.ClientHelper;

import ji18n.Language;

import veldaren.ButtonPanel;
import veldaren.WindowTools;

import jutils.ErrorLog;

import trader.common.ActionKeys;
import trader.common.FontUtil;
import trader.common.tag.TaggedCheckBox;
import trader.common.tag.TimeTagLabels;
import trader.configuration.gui.HeaderLabel;

import obtator.desktop.DesktopRegion;
import obtator.jclient.BaseFrame;
import obtator.jutils.ExceptionCauses;

/**
 * Dialog that asks the user whether an error report file should be sent.
 */

public class UploaderDialog extends BaseFrame {

	private static final String title = "Uploader Dialog";
	/**
	 * Static and atomic so each dialog gets a distinct label without locking: 0 for the first
	 * instance, then 1, and so on.
	 */
	private static AtomicInteger instanceCounter = new AtomicInteger();
	private final TaggedCheckBox sendDiagnostics = new TaggedCheckBox(TimeTagLabels.SEND_DIAGNOSTICS);
	/**
	 * Taken once per instance during field initialisation and returned by getLabel.
	 */
	private final String instanceId = String.valueOf(instanceCounter.getAndIncrement());

	final public int getWindowMode() {
		// Returns Frame.getState, which is NORMAL or ICONIFIED.
		return getState();
	}

	public String getHost() {
		// Every instance reports the same fixed host string.
		return title;
	}

	public String getLabel() {
		return instanceId;
	}

	@Override
	public final boolean isLocked() {
		// Locked means iconified. For example, an extended state of ICONIFIED plus MAXIMIZED_BOTH
		// still has the iconified bit set, so it counts as locked.
		return (getExtendedState() & Frame.ICONIFIED) == Frame.ICONIFIED;
	}

	@Override
	public boolean onTop() {
		return false;
	}

	@Override
	public boolean isLoggedIn() {
		return false;
	}

	@Override
	public String getUserName() {
		return null;
	}

	@Override
	public String getServerName() {
		return null;
	}

	@Override
	public DesktopRegion getDesktop() {
		return null;
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isConnected() {
		return false;
	}

	/**
	 * Instantiates a new popup uploader dialog.
	 * 
	 */
	public UploaderDialog(String source, File file,String description) {
		// The window title is the localized reporting title, formatted with the application title
		// as its only argument.
		super(ErrorLog.format(Language.getString("Error_Reporting_Title"), new String[]{AppContext.getInstance().getAppTitle()}));
		
		boolean debugMode = ReportProblemDialog.debugMode;
		
		final String headerText = ErrorLog.format(Language.getString("Error_Reporting_Header"), new String[]{AppContext.getInstance().getAppName()});
		final String bodyText = ErrorLog.format(Language.getString("Error_Reporting_Body"), new String[]{AppContext.getInstance().getSupportText()});

		final HeaderLabel headerLabel = new HeaderLabel(headerText);
		// The cause source appears only in the tooltip, not in the visible header text.
		headerLabel.setToolTipText(ErrorLog.toTooltip(new String[]{"Cause: " + source}));

		getContentPane().add(headerLabel, BorderLayout.NORTH);

		JPanel textPanel = new JPanel();
		textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.PAGE_AXIS));

		textPanel.add(FontUtil.createSeparator());
		textPanel.add(FontUtil.createGap());
		textPanel.add(new JLabel(bodyText));
		textPanel.add(Box.createVerticalGlue());

		textPanel.add(FontUtil.createSeparator());
		textPanel.add(FontUtil.createGap());
    
		getContentPane().add(textPanel, BorderLayout.CENTER);

		JPanel bottomPanel = new JPanel();
    
		bottomPanel.setLayout(new BorderLayout());
		// Both buttons act on the same file. Sending discards it through ReportService first
		// unless the diagnostics box is ticked.
		final JButton sendlog = new SendReportAction(this,Language.getString("Send_Error_Report"),file,description).createButton();
		final JButton dontSend = new DontSendAction(this, Language.getString("Dont_Send"),file).createButton();
		final ButtonPanel lefty = new ButtonPanel();
		lefty.add(sendlog);
		lefty.add(dontSend);
		lefty.layoutButtons();

		// Each dialog starts with diagnostics unticked, so the default send path discards the file
		// first.
		sendDiagnostics.setSelected(false);

		bottomPanel.add(sendDiagnostics, BorderLayout.WEST);
		bottomPanel.add(lefty, BorderLayout.EAST);

		getContentPane().add(bottomPanel, BorderLayout.SOUTH);
    
		// Closing through the window control disposes the frame without running either button's
		// action.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		setSize(500, 250);
		
		FontUtil.applyFont((RootPaneContainer) this);
    
		ClientHelper.setIcon(this, ActionKeys.APP_ICON);
		ErrorLog.registerFrame(this);
    
		WindowTools.setup(this, true);
		// Showing happens at the end of the constructor, so creating the object displays it; all
		// setup has to come before this call.
		setVisible(true);
		
		// In debug mode each dialog also increments the shared ExceptionCauses counter.
		if (debugMode){ 
			++ExceptionCauses.counter;
		}
		
	}
	
	/**
	 * Package accessor that SendReportAction uses to read the diagnostics choice.
	 */
	static TaggedCheckBox getSendDiagnostics(UploaderDialog dialog) {
	   	return dialog.sendDiagnostics;
	}
	
}
