package feature.selector;

import feature.font.FontType;
import feature.font.FontTypeAware;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseListener;

import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.table.TableCellRenderer;

import jtable.basic.BrightnessUtil;

import veldaren.plaf.FontTypeAwareCheckBoxUI;
import veldaren.plaf.FontTypeAwareCheckBoxUI.IntermediateRenderMode;

/**
 * Checkbox with three states, driven by a TristateButtonModel that wraps the default button model.
 */
public class TristateCheckBox extends JCheckBox {

    /**
     * States of the check box: PARTIAL stands between the two plain ones.
     */
    public enum State {
        SELECTED,
        NOT_SELECTED,
        PARTIAL
    }


    /**
     * @return the check mark of the box, which takes the size of a font type
     */
    public FontTypeAware icon() {
        return fontType -> setFont(fontType.font());
    }

    public FontTypeAwareCheckBoxUI getUi() {
		return ui;
	}

	private final TristateButtonModel model; // model of the checkbox that governs its behavior
    /**
     * Field initializers run before the constructor body, so setUI below installs this instance.
     */
    private final FontTypeAwareCheckBoxUI ui = new FontTypeAwareCheckBoxUI(FontType.GLOBAL, IntermediateRenderMode.RECTANGLE);

    public void setState(State newState) {
        TristateButtonModel.applyState(model, newState);
    }

    public TristateCheckBox(String text, State initial) {
        this(text, null, initial, null);
    }

    /**
     * Creates a TristateCheckBox with no text and no icon in the <code>NOT_SELECTED</code> state.
     */
    public TristateCheckBox() {
        this(null);
    }

    /**
     * Creates a TristateCheckBox with no text and no icon in the <code>NOT_SELECTED</code> state.
     *
     * @param listener
     *            MouseListener that listens for click events on the check box.
     */
    public TristateCheckBox(MouseAdapter listener) {
        this(null, null, State.NOT_SELECTED, listener);
    }

    /**
     * Creates a TristateCheckBox with the specified text, icon, initial state and listener.
     *
     * @param text
     * @param icon
     * @param initial
     * @param listener
     *            MouseListener that listens for click events on the check box.
     */
    public TristateCheckBox(String text, Icon icon, State initial, MouseAdapter listener) {
        super(text, icon);
        setUI(ui);

        // optional mouse listener
        if (listener != null) {
            // Goes through super because the override below discards every addMouseListener call.
            super.addMouseListener(listener);
        }
        super.addActionListener(new TristateToggleListener(this));
        // Reset the keyboard action map
        ActionMap map = new ActionMapUIResource();
        // Keyboard press runs FocusAction. Release is mapped to no action, which replaces the
        // stock press and release toggle.
        map.put("pressed", new FocusAction(this));
        map.put("released", null);
        SwingUtilities.replaceUIActionMap(this, map);

        // set the model to the adapted model
        model = new TristateButtonModel(this, getModel(), null);
        setModel(model);
        setState(initial);
        putClientProperty("doHandleTableMouseEvent", true);
    }

    /**
     * Every call is ignored, including any from a UI delegate. The only mouse listener added is
     * the one given to the constructor.
     */
    @Override
    public void addMouseListener(MouseListener l) {
        // do nothing to disallow any additions elsewhere
    }

    /**
     * Maps only to the two plain states. The intermediate state is reachable only through
     * setState.
     */
    @Override
    public void setSelected(boolean b) {
        if (b) {
            setState(State.SELECTED);
        } else {
            setState(State.NOT_SELECTED);
        }
    }

	public State getState() {
		return model.getState();
	}

	/**
	 * Gives package classes access to the TristateButtonModel.
	 */
	static TristateButtonModel modelOf(TristateCheckBox c) {
		return c.model;
	}

	/**
	 * One shared renderer, built from a plain instance when the class loads.
	 */
	public static final TableCellRenderer tableRenderer = new BrightnessUtil(new TristateCheckBox());
}
