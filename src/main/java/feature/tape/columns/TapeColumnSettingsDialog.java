package feature.tape.columns;

import feature.messages.DialogMessage;
import feature.messages.MessageDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

import cybezo.settings.TapeColumnMode;

import veldaren.SpringGrids;
import veldaren.wintab.ButtonRowLayout;

import jutils.MessageViews;
import jutils.OptionPaneIcons;

import trader.common.Panels;
import trader.common.tag.TagButton;
import trader.common.tag.TimeTagLabels;

/**
 * Dialog for choosing a tape column mode, with an optional checkbox. get returns null until
 * setColumnMode is called.
 */
public class TapeColumnSettingsDialog extends MessageDialog {
	private TapeColumnMode	columnMode	= null;

	public TapeColumnMode get() {
		return columnMode;
	}

	private JCheckBox		checkBox;

	/**
	 * checkBox is created in the constructor, so this is valid before the content is built.
	 */
	public boolean isCheckBoxSelected() {
		return checkBox.isSelected();
	}

	private boolean			hideCheckBox;

	/**
	 * Read only in buildContent, so it takes effect only if set before the content is built.
	 */
	public void setHideCheckBox( boolean b) {
		hideCheckBox	= b;
	}

	private TagButton		okButton		= new TagButton( TimeTagLabels.COLUMN_SETTINGS_OK);
	private	TagButton		cancelButton	= new TagButton( TimeTagLabels.COLUMN_SETTINGS_CANCEL);

	/**
	 * Constructs a TapeColumnSettingsDialog
	 * @param owner the parent window
	 * @param msg the message to show
	 * @param title the title of the dialog
	 */
	public TapeColumnSettingsDialog( Window owner, DialogMessage msg, String title) {
		super( owner, msg, title);
		checkBox			= new JCheckBox( TimeTagLabels.COLUMN_SETTINGS_CHECKBOX.text() );
		addListeners();
	}

	/**
	 * Creates the listeners needed
	 */
	private void addListeners() {
		ActionListener l	= new TapeColumnSettingsListener( this);
		okButton.addActionListener( l);
		cancelButton.addActionListener( l);
	}

	/**
	 * builds the gui
	 */
	@Override
	protected JComponent buildContent() {
		TagButton[]							opts	= new TagButton[] { okButton, cancelButton };
		JOptionPane					p		= new JOptionPane( getMessage(), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION, null, opts, okButton);
		// SpringLayout container holding mainPane and, unless hidden, the checkbox row. The grid
		// row count below must match.
		JPanel								pane	= new JPanel( new SpringLayout());

		// main pane
		JPanel mainPane		= Panels.boxPanel( BoxLayout.LINE_AXIS);	

		// icon panel
		JPanel iconPane		= Panels.boxPanel( BoxLayout.PAGE_AXIS);	
		iconPane.add( Box.createVerticalGlue() );
		iconPane.add( new JLabel( OptionPaneIcons.iconFor(p) ) );
		iconPane.add( Box.createVerticalGlue() );

		// message/button panel 
		JPanel sp			= Panels.boxPanel( BoxLayout.PAGE_AXIS);	
		sp.setBackground( Color.red);
		sp.setOpaque( false);

		sp.add( Box.createVerticalStrut( 10) );				// msg - spacer above msg 
		sp.add( MessageViews.createMessageView( getMessage(), null, MessageViews.defaultStyle() ) ); // msg
		sp.add( Box.createVerticalStrut( 10) );				// msg - spacer below msg

		ButtonRowLayout buttonLayout	= new ButtonRowLayout();
		buttonLayout.setCentered( true);
		JPanel bp			= new JPanel( buttonLayout);			// the line of buttons center aligned
		bp.setOpaque( false);
		JPanel bp2			= Panels.boxPanel( BoxLayout.LINE_AXIS);		// a row of buttons
		bp2.add( okButton);
		bp2.add( Box.createHorizontalStrut( 5) );
		bp2.add( cancelButton);
		bp2.add( Box.createHorizontalStrut( 5) );
		bp2.add( Box.createHorizontalGlue() );

		bp.add( bp2, BorderLayout.CENTER);				// msg - button row

		sp.add( bp );						// msg
		sp.add( Box.createVerticalStrut( 5) );		// msg 

		// add spacer between icon and message/button pane
		mainPane.add( iconPane);
		mainPane.add( Box.createHorizontalStrut( 5) );
		mainPane.add( sp);

		pane.add( mainPane);

		// 	add the checkbox
		if( hideCheckBox == false) {
			// Reset to selected every time the content is built.
			checkBox.setSelected( true);
			checkBox.setAlignmentX( SwingConstants.RIGHT);
			JPanel cp		= Panels.boxPanel( BoxLayout.LINE_AXIS);
			cp.add( Box.createHorizontalGlue() );
			cp.add( checkBox);
			pane.add( cp);
			// Layout the panel.
			SpringGrids.makeCompactGrid( pane,	// Layout relative to dialog
					2, 1, // rows, cols
					0, 0, // initial x, y
					0, 0);// x padding, y padding
		}
		else {
			// One row, because only mainPane was added to pane.
			SpringGrids.makeCompactGrid( pane,	// Layout relative to dialog
					1, 1, // rows, cols
					0, 0, // initial x, y
					0, 0);// x padding, y padding
		}

		// Insets are 5 top, 0 bottom and 10 on each side.
		pane.setBorder( BorderFactory.createEmptyBorder( 5, 10, 0, 10) );

		return pane;
	}

	/**
	 * nothing to do here
	 */
	@Override
	protected JPanel buildButtonPanel()
	{
		// Empty, because the buttons are built into the content.
		return new JPanel();
	}

	// accessors used by the button listener
	static TagButton okButtonOf(TapeColumnSettingsDialog dialog) {
		return dialog.okButton;
	}

	/**
	 * Returns the stored mode so callers can use it inline.
	 */
	static TapeColumnMode setColumnMode(TapeColumnSettingsDialog dialog, TapeColumnMode mode) {
		dialog.columnMode = mode;
		return mode;
	}

	static void fireOk(TapeColumnSettingsDialog dialog) {
		dialog.onOk();
	}

	static TagButton cancelButtonOf(TapeColumnSettingsDialog dialog) {
		return dialog.cancelButton;
	}

	static void fireCancel(TapeColumnSettingsDialog dialog) {
		dialog.onCancel();
	}

}
