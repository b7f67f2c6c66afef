package veldaren.wintab;

import feature.company.fundamentals.logic.ContractComboModel;
import feature.company.fundamentals.logic.ContractController;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComboBoxUI;

import jclient.MarketDataContract;

import veldaren.FontProvider;
import veldaren.plaf.JtsComboBoxUI;

import jutils.ErrorLog;

import trader.configuration.data.QuoteElement;

import obtator.trader.common.Disposable;

/**
 * Uses a {@link ContractComboModel} to manage a combo box. Provides some
 * support for editor handling and layout.
 */
public class ContractComboBoxController implements Disposable, veldaren.contract.ComboBoxContainer {
    /**
     * Base width in pixels reserved for the drop-down arrow. Larger fonts widen it in
     * resizeAndSelect.
     */
    private static final int ARROW_WIDTH = 18;
    private static final int DEFAULT_MAX_WIDTH = 225;
    /**
     * Rendered in place of the selection when nothing is selected, so an empty combo still gets a
     * width.
     */
    private static final QuoteElement PLACEHOLDER_QUOTE = new QuoteElement("test", null, -1, null);
    
    private WindowTabContext context;
    private final veldaren.contract.ContractComboBox comboBox;
    private final WintabCallback modelListener = new ContractChangeListener(this);
    private ContractComboModel contractModel;
    /**
     * Widths are clamped to [minWidth, maxWidth]. minWidth starts at 0 and maxWidth at 225.
     */
    private int minWidth, maxWidth = DEFAULT_MAX_WIDTH;
    private final ActionListener itemListener, editorListener;
    private boolean autoSelect;

    @Override
    public veldaren.contract.ContractComboBox getComboBox () {
        return comboBox;
    }

    /** The component that shows the combo box: the combo box itself. */
    public veldaren.contract.ContractComboBox getComponent () {
        return comboBox;
    }
    
    public int getMinWidth () {
        return minWidth;
    }

    protected WindowTabContext getContext () {
        return context;
    }

    /**
     * Indicates whether text (if any) should be automatically be selected.
     * @return whether text (if any) should be selected when the text editor changes.
     */
    public boolean isAutoSelect () {
        return autoSelect;
    }
    
    public void setMinWidth (int minWidth) {
        this.minWidth = minWidth;
    }
    
    public void setMaxWidth (int maxWidth) {
        this.maxWidth = maxWidth;
    }
    
    public void setAutoSelect (boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    /**
     * Create a new combo box controller; the controller will manage data in the provided context
     * using a new ContractComboBoxModel (chart model).
     * @param context  the context
     */
    public ContractComboBoxController (WindowTabContext context) {
        // Defaults the contract model to a new ContractComboBoxModel bound to the same context.
        this(context, new ContractComboBoxModel(context));
    }
    
    public ContractComboBoxController (WindowTabContext context, ContractComboModel contractModel) {
        this.context = context;
        this.contractModel = contractModel;
        this.comboBox = createComboBox(this.contractModel);
        comboBox.applySettings(context.getOrMakeContent().getComboSettings());
        comboBox.setMaxItems(-1);
        // Registered here and removed in destroy; the two must stay paired.
        this.context.getEventSource().addListener(modelListener);
        
        // Initialize contract listeners
        itemListener = new WintabChartListener(this, comboBox);
        editorListener = new WintabStringListener(this, comboBox);
        comboBox.addActionListener(itemListener);
        comboBox.addEditorListener(editorListener);
        
        // Track focus on the text editor
        Component editorComponent = comboBox.getEditor().getEditorComponent();
        // The focus listener is only attached when the editor component is a JTextField.
        if (editorComponent instanceof JTextField) {
            JTextField textField = (JTextField)editorComponent;
            textField.addFocusListener(new EditorFocusListener(this, textField));
        }
    }
    
    /**
     * Create the combo box displayed by the tab
     * @param contractModel  the contract model
     * @return a new combo box managed by the contract model
     */
    protected veldaren.contract.ContractComboBox createComboBox (ContractController contractModel) {
        veldaren.contract.ContractComboBox comboBox = new veldaren.contract.ContractComboBox(contractModel);
        comboBox.init();
        return comboBox;
    }

    @Override
    public void destroy () {
        comboBox.removeActionListener(itemListener);
        comboBox.removeEditorListener(editorListener);
        comboBox.getEditor().removeActionListener(editorListener);
        comboBox.destroy();
        context.getEventSource().removeListener(modelListener);
        // Clearing the context means onModelContractUpdated must not run after destroy.
        context = null;
    }
    
    public void onModelContractUpdated () {
        ModelEventSource model = context.getEventSource();
        // Chart models supply chart data. Any other event source is cast to ContractModel and must
        // implement it.
        if (model instanceof WintabChartModel) {
            belvalio.chart.ChartData data = ((WintabChartModel)context.getEventSource()).getChartData();
            comboBox.setChartData(data);
        }
        else {
            MarketDataContract contract = ((ContractModel) context.getEventSource()).getContract();
            comboBox.setContract(contract);
        }

        Component editorComponent = comboBox.getEditor().getEditorComponent();
        if (editorComponent instanceof JTextField) {
            JTextField textField = (JTextField)editorComponent;
            // Selects the whole editor text after each contract change.
            textField.setSelectionStart(0);
            textField.setSelectionEnd(textField.getText().length());
        }
    }

    /**
     * Resize the quote combo to reflect the width of its contents
     */
    public void resizeToContent () {
        resizeAndSelect(true);
    }
    
    /**
     * Resize the combo to reflect the width of its contents.
     * @param doSelect  whether to select the text editor after resizing
     */
    public void resizeAndSelect (boolean doSelect) {
        final veldaren.contract.ContractComboBox combo = getComboBox();
        ComboBoxUI ui = combo.getUI();
        if (ui instanceof JtsComboBoxUI) {
            JList list = ((JtsComboBoxUI)ui).getPopupList();
            Object item = combo.getSelectedItem();
            if (item != null)
                item = combo.getSelectedItem();
            else
                item = PLACEHOLDER_QUOTE;
            // Index -1 asks the renderer for the closed combo's display value rather than a list
            // row.
            Component comp = combo.getRenderer().getListCellRendererComponent(list, item, -1, false, false);
            Font font = ! (combo instanceof FontProvider) ?
                combo.getFont() : ((FontProvider)combo).getDisplayFont();
            ErrorLog.applyFont(font, comp);
            // Clears any fixed preferred size so the next call measures the content.
            comp.setPreferredSize(null);
            final Dimension dim = comp.getPreferredSize();
            Insets insets = combo.getInsets();
            dim.width += insets.left + insets.right;
            dim.width += 8;     // Left/right padding
            // Example: content 100, insets 2+2, padding 8, font size 14 gives 100+4+8+18+4 = 134.
            dim.width += ARROW_WIDTH + Math.max(0, font.getSize()-10); // Up-down arrow; scale as font resizes
            dim.width = Math.min(dim.width, maxWidth);
            // Applied after the max clamp, so minWidth wins when it exceeds maxWidth.
            dim.width = Math.max(dim.width, minWidth);
            combo.setSize(dim);
            combo.setPreferredSize(dim);
            combo.setMaximumSize(dim);
            combo.revalidate();
            combo.invalidate();
            
            if (doSelect) {
                // Refresh the editor's item now and again after pending events
                ComboBoxEditor editor = combo.getEditor();
                if (editor instanceof veldaren.contract.ContractComboEditor) {
                    final veldaren.contract.ContractComboEditor contractEditor = (veldaren.contract.ContractComboEditor)editor;
                    // Refreshes the editor now and again after events already queued.
                    contractEditor.updateItem(contractEditor.getItem(), true);
                    SwingUtilities.invokeLater(new EditorSelectRunnable(this, contractEditor));
                }
            }
        }
    }
    
    static WindowTabContext contextOf (ContractComboBoxController controller) {
        return controller.context;
    }

}
