package veldaren;

import feature.font.FontAdapter;
import feature.font.FontType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.ComponentUI;

import veldaren.plaf.FontAdaptable;
import veldaren.plaf.TabPaneUi;
import jutils.ErrorLog;
import obtator.belvalio.SettingsStore;

/**
 * Combo box whose editor is a BladeComboEditor built by the subclass. It tracks a mode and tells
 * its ChangeListeners on the event thread whenever the mode is set.
 */
public abstract class AbstractBladeComboBox<T> extends BaseComboBox<T> implements FontAdaptable {

	public static final String FORCE_RESTORE_FOREGROUND = "forceRestoreForeground";

	private static final int DEFAULT_COLUMNS = 20;

	private static final Dimension TINY_SIZE = new Dimension(1, 1);

	private final BladeComboEditor editor;
	private BladeEditableComboMode editMode;
	private ComboBoxUI savedUi;

	private boolean selectable;
	private Color normalBackground;
	private Color popupBackground;
	private Color editingForeground;
	private Color viewForeground;

	private boolean mouseOver;

	private final MouseListener mouseListener;
	private FontAdapter fontAdapter = FontType.GLOBAL.bladeFontAdapter();

	/**
	 * Copy-on-write set: listeners may be added or removed while an event is being delivered
	 * without disturbing that delivery, and adding the same listener twice keeps one entry.
	 */
	private final Set<ChangeListener> changeListeners =
		new CopyOnWriteArraySet<ChangeListener>();

	{
		// The instance initializer runs before any constructor body, so mouseListener already
		// exists when the constructor registers it.
		selectable = true;
		// noinspection ThisEscapedInObjectConstruction
		mouseListener = new ComboMouseListener(this);
	}

	/**
	 * Gets the <code>BladeComboEditor</code> which is actually the editor.
	 * 
	 * @return the <code>BladeComboEditor</code> which is actually the editor
	 */
	protected BladeComboEditor getComboEditor() {
		return editor;
	}

	/**
	 * Gets the mode of this BladeCombo.
	 * 
	 * @return the mode
	 */
	public BladeEditableComboMode getEditMode() {
		return editMode;
	}

	public int getFontSize() {
		// Returns the adapter's scaled row height, not a point size.
		return fontAdapter.getScaledRowHeight();
	}

	/**
	 * Gets the editor component
	 * 
	 * @return editor component
	 */
	public BladeComboEditor getEditorComponent() {
		return editor;
	}

	/**
	 * Gets the normal background color
	 * 
	 * @return the normal backgreound color
	 */
	public Color getNormalBackground() {
		return normalBackground;
	}

	/**
	 * Gets the popup background color
	 * 
	 * @return the popup background color
	 */
	public Color getPopupBackground() {
		return popupBackground;
	}

	/**
	 * Sets the editing foreground color
	 * 
	 * @param color
	 *            the editing foreground color
	 */
	public void setEditingForeground(Color color) {
		editingForeground = color;
	}
	
	/**
	 * Sets the view foreground color
	 * 
	 * @param color
	 *            the view foreground color
	 */
	public void setViewForeground(Color color) {
		viewForeground = color;
	}
	

	/**
	 * Sets the normal background color
	 * 
	 * @param color
	 *            the normal background to set
	 */
	public void setNormalBackground(Color color) {
		normalBackground = color;
	}

	/**
	 * Sets popup background color
	 * 
	 * @param color
	 *            the popup background color to set
	 */
	public void setPopupBackground(Color color) {
		popupBackground = color;
	}

	/**
	 * Sets selectability of the combo box. If a combo
	 * box is not selectable, all values except null are invalid.
	 * 
	 * @param selectable
	 *            selectability of the combo box
	 */
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	/**
	 * Called from the constructor before subclass field initializers have run, so implementations
	 * must not depend on their own instance fields.
	 */
	protected abstract BladeComboEditor createEditor(Object prototype);

	/**
	 * Constructor
	 */
	public AbstractBladeComboBox() {
		this( null, true );
	}
	
	/**
	 * Constructor
	 * 
	 * @param prototype
	 *            prototype value
	 * @param editable
	 *            editable or not
	 */
	public AbstractBladeComboBox(Object prototype, boolean editable) {
		this(
			prototype,
			editable,
			TabPaneUi.getComboBackground(),
			TabPaneUi.getComboBackground());
	}
	
	 public AbstractBladeComboBox(
		    Object prototype, boolean editable, Color normalBackground, Color popupBackground) {
		 
		// The editor is created before anything else uses it. setFont checks editor for null
		// because it can be called before this assignment.
		editor = createEditor(prototype);
		this.normalBackground = resolveBackground(normalBackground);
		this.popupBackground = popupBackground;
		editingForeground = Color.BLACK;
		viewForeground = TabPaneUi.isLightTheme( SettingsStore.getTheme(SettingsStore.getInstance() ) ) 
			? Color.BLACK : Color.WHITE;

		// Always made editable, whatever the editable argument says. That argument only decides
		// whether the editable UI is installed below.
		setEditable( true );
		setEditor(editor);
		setSelectedItem( null );
		
		initComboBox();
		addMouseListener(mouseListener);
		
		editor.addEditorMouseListener( mouseListener );
		// Mouse events go to the deepest component under the pointer and are not passed up to the
		// combo, so the inner field gets the listener too.
		editor.getField().getInnerComponent().addMouseListener( mouseListener );
		if( editable ) {
			installEditableUI();
		}
		editor.setActive( !editor.isActive() );
	}

	protected Color resolveBackground(Color normal) {
		return normal != null ? normal : UIManager.getColor( "RootPane.bladeComboBackground");
	}

	@Override
	public void destroy() {
		super.destroy();
		changeListeners.clear();
	}

	/**
	 * Gets the text color
	 * 
	 * @return text color
	 */
	public Color getTextColor() {
		// While the editor is editing, the editing color is used (black unless changed). Otherwise
		// the view color follows the theme.
		return editor.isEditing()
			? editingForeground
			: viewForeground;
	}

	/**
	 * Updates mode of combo box according to current mouse position and edit
	 * mode
	 */
	public void updateMouseMode() {
		// EDIT is never changed by hover. Only with the blade editable UI does hover switch
		// between MOUSE_OVER and VIEW.
		if( editMode != BladeEditableComboMode.EDIT) {
			if (getUI() instanceof BladeEditableComboUI) {
				if( mouseOver ) {
					setMode( BladeEditableComboMode.MOUSE_OVER );
					return;
				}
				setMode( BladeEditableComboMode.VIEW );
			}
		}
	}

	/**
	 * Adds button listener
	 * 
	 * @param button
	 *            button to add listener
	 */
	public void addButtonListener(JButton button) {
		if( button == null ) return;
		button.addMouseListener(mouseListener);
	}

	/**
	 * Removes button listener
	 * 
	 * @param button
	 *            button to remove listener
	 */
	public void removeButtonListener(JButton button) {
		if( button == null ) return;
		button.removeMouseListener(mouseListener);
	}

	/**
	 * Replaces UI
	 * 
	 * @param ui
	 *            new UI
	 */
	public void replaceUI(ComponentUI ui) {
		// Only the most recent previous UI is kept. Two replaceUI calls in a row make restoreUI
		// return to the UI set by the first call.
		savedUi = getUI();
		setUI(ui);
	}
	
	/**
	 * Installs an editable UI
	 */
	public void installEditableUI() {
		if( getUI() instanceof BladeEditableComboUI ) return;
		replaceUI(new BladeEditableComboUI());
	}
	
	/**
	 * Restores UI back to what was there before <code>replaceUI()<code> was
	 * called
	 */
	public void restoreUI() {
		// Does nothing if replaceUI was never called. savedUi is kept, so calling restoreUI again
		// applies it again.
		if( savedUi == null ) return;
		setUI(savedUi);
	}
	
	/**
	 * Sets mode and fires change event if value has been changed.
	 * 
	 * @param mode
	 *            new mode
	 */
	public void setMode(BladeEditableComboMode mode) {
		// While LOCKED, every request except UNLOCKED is dropped. Asking for the current mode
		// fires nothing.
		if( !isTransitionAllowed(mode) ) return;
		if (editMode ==  mode) return;
		editMode = mode;
		fireChangeEvent();
	}
	
	/**
	 * Sets mode and fires change event.
	 * 
	 * @see #setMode(BladeEditableComboMode)
	 * @param mode
	 *            new mode
	 */
	public void setModeDirect(BladeEditableComboMode mode) {
		// Unlike setMode, this fires an event even when the mode is unchanged.
		if (!isTransitionAllowed(mode)) {
			return;
		}
		editMode = mode;
		fireChangeEvent();
	}

	/**
	 * From LOCKED only UNLOCKED is allowed. From any other mode, including null before the first
	 * set, every mode is allowed.
	 */
	private boolean isTransitionAllowed(BladeEditableComboMode newMode) {
		if( editMode == BladeEditableComboMode.LOCKED 
			&& newMode == BladeEditableComboMode.UNLOCKED ) return true;
		return editMode 
			!= BladeEditableComboMode.LOCKED;
	}
	
	/**
	 * Adds change listener
	 * 
	 * @param listener
	 *            a change listener.
	 */
	public void addChangeListener(ChangeListener listener) {
		changeListeners.add(listener);
	};

	/**
	 * Removes change listener
	 * 
	 * @param listener
	 *            a change listener.
	 */
	public void removeChangeListener(ChangeListener listener) {
		changeListeners.remove(listener);
	};

	/**
	 * Fires change event to registed change lsnteners
	 */
	private void fireChangeEvent() {
		// Listeners run later on the event thread. By then editMode may have changed again, so
		// they should read getEditMode rather than assume the mode that caused the event.
		final ChangeEvent changeEvent = new ChangeEvent(this);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for ( 
					Iterator<ChangeListener> iter = changeListeners.iterator(); iter.hasNext(); ) {
					
					ChangeListener listener = iter.next();
					listener.stateChanged(changeEvent);
				}
			}
		});
	}
	
	/**
	 * Creates a panel holding the given component with the given preferred size.
	 * 
	 * @param comp
	 *            the component to hold.
	 * @param width
	 *            the preferred width.
	 * @param height
	 *            the preferred height.
	 * @return a configured panel
	 */
	public static JPanel createPanel(Component comp, int width, int height) {
		return new SizedPanel(comp, width, height);
	}

	/**
	 * Create and return a panel with a preferred height proportional to the given width. 
	 * @param width		the panels preferred width.  	
	 */
	public static JPanel createPanel(Component comp, int width) {
		// Height is the width times 1.4, truncated: width 100 gives 140, width 15 gives 21.
		return createPanel(comp, width, (int) (width * 1.4));
	}
	
	/**
	 * Adds a 1x1 spacer as the first child and another as the last. Only the leading one is
	 * returned.
	 */
	public static JComponent addSpacerLabels(JPanel panel) {
		JLabel firstSpacer = createSpacerLabel();
		JLabel lastSpacer = createSpacerLabel();
		panel.add(firstSpacer, 0);
		panel.add(lastSpacer);
		return firstSpacer;
	}

	public static JLabel createSpacerLabel() {
		JLabel spacer = new JLabel();
		// Spacers can take focus but paint nothing, because they are not opaque and have no text.
		spacer.setRequestFocusEnabled(true);
		spacer.setFocusable(true);
		spacer.setOpaque(false);
		spacer.setPreferredSize(TINY_SIZE);
		spacer.setMaximumSize(TINY_SIZE);
		return spacer;
	}
	
	@Override
	public void setFont(Font font) {
	    super.setFont(font);
	    if (editor != null) {
	        editor.setEditorFont(font);
	    }
	}
	
	public void updateSize(Dimension size) {
		ComboBoxUI res = getUI();
		if( !(res instanceof BladeEditableComboUI) ) return;
		BladeEditableComboUI ui = (BladeEditableComboUI) res;
	    
		ui.updateSize(this, size);
	}

	/**
	 * No null check here, unlike setFont, so call this only after construction.
	 */
	public void setFontAndEditor(Font font) {
		super.setFont(font);
	    editor.setEditorFont(font);
	}
	
	public void onBeforeShowPopup() {
	}

	public void simulateClick() {
		// Sends a synthetic single left-button click at (0,0) straight to the editor label's
		// listeners.
		Component mbc =   editor.getLabel();
		mbc.dispatchEvent(new MouseEvent(mbc, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 0, 0, 1, false));
	}
	
	public static Color getDefaultTextColor() {
		return TabPaneUi.isLightTheme( SettingsStore.getTheme(SettingsStore.getInstance() ) ) 
			? Color.BLACK 
			: Color.WHITE;
	}

	public void addEditorActionListener(ActionListener al) {
		editor.getField().addActionListener( al );
	}

	public void removeEditorActionListener(ActionListener al) {
		editor.getField().removeActionListener( al);
	}
	
	@Override
	public void setFontAdapter(FontAdapter adapter) {
		applyFontAdapter(adapter);
		// After the adapter is applied, the mode is forced to VIEW. This has no effect while
		// LOCKED.
		setMode(BladeEditableComboMode.VIEW);
	}
	
	public void applyFontAdapter(FontAdapter adapter) {
		fontAdapter = adapter;
		ComboBoxUI ui = getUI();
		if (ui instanceof BladeEditableComboUI) {
			((BladeEditableComboUI) ui).setFontAdapter(adapter);
		}
		editor.setFontAdapter( adapter );
	}
	
	public boolean isEditingSupported() {
		return true;
	}
	
	public boolean isValueValid() {
		// When not selectable, only a null or empty selection counts as valid.
		return selectable || ErrorLog.isNullOrEmpty(getSelectedItem());
	}
}
