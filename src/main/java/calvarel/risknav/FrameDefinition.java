package calvarel.risknav;

import com.ib.jolt.util.DontObfuscate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JRootPane;

/**
 * Encapsulates everything needed to create a new frame containing the given content pane
 * and having the given menubar.
 */
@DontObfuscate
public class FrameDefinition {
	
	private final String	title;
				
	private final JComponent	content;
	
	private final List<JMenu>	menus;
	
	private final FrameCustomizationCallback	customizationCallback;
	
	private final HotkeyInstaller	hotkeyInstaller;
	
	/**
	 * Constructor.
	 * @param title the frame title
	 * @param content the content pane for the frame
	 * @param menus the menu list for the frame
	 */
	public FrameDefinition(String title, JComponent content, List<JMenu> menus) {
		// Supplies the NULL customizer and hotkey installer, so frames built through this
		// constructor are neither customized nor given hotkeys.
		this(title, content, menus, FrameCustomizationCallback.NULL, HotkeyInstaller.NULL);
	}

	/**
	 * Constructor.
	 * @param title the frame title
	 * @param content the content pane for the frame
	 * @param menus the menu list for the frame
	 * @param customizationCallback apply a frame customization
	 * @param hotkeyInstaller whether to use default hotkeys, {@link HotkeyInstaller#NULL} for no hotkeys
	 */
	public FrameDefinition(String title, JComponent content, List<JMenu> menus, 
			FrameCustomizationCallback	customizationCallback, HotkeyInstaller hotkeyInstaller) {
		this.title = title;
		this.content = content;
		// Copies the list before wrapping it, so later edits to the caller's list never reach this
		// frame. A null list throws NullPointerException here.
		this.menus = Collections.unmodifiableList( new ArrayList<JMenu>( menus));
		this.customizationCallback = customizationCallback;
		this.hotkeyInstaller = hotkeyInstaller;
	}

	/**
	 * Provides access to the underlying title
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Provides access to the underlying content pane
	 * @return the content pane
	 */
	public JComponent getContent() {
		return content;
	}

	/**
	 * Provides access to the underlying menu list
	 * @return the unmodifiable menu list
	 */
	public List<JMenu> getMenus() {
		return menus;
	}
	
	/**
	 * Apply a customization to the given frame
	 */
	public void customizeFrame( JFrame frame) {
		// The callback must be non-null: the full constructor stores whatever it is given, and
		// this call has no null check.
		customizationCallback.customizeFrame( frame);
	}
	
	public HotkeyInstaller getHotkeyInstaller() {
		return hotkeyInstaller;
	}

	/** Adjusts a frame made from a definition before it is shown. */
	@DontObfuscate
	public interface FrameCustomizationCallback {
		FrameCustomizationCallback NULL = new NoOpFrameCustomizer();

		void customizeFrame( JFrame frame);
	}

	/** Installs the hotkeys of a frame made from a definition. */
	@DontObfuscate
	public interface HotkeyInstaller {
		HotkeyInstaller NULL = new NoOpHotkeyInstaller();

		void installHotkeys( JRootPane rootPane);
	}
}
