/*
 * Lays out an account selector's combo box in a horizontal row inside a wrapping panel, followed
 * by a 5-pixel strut, over the tab background colour. The constructor initializes the selector
 * before asking it for its combo, then keeps both the selector and the wrapper. applyFont passes a
 * font to both of them. destroy releases the selector and then uninstalls the UI delegate of the
 * selector's combo.
 */
package veldaren.wintab;

import feature.font.FontAdapter;
import feature.font.FontType;

import jalrotor.AccountSelector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import jclient.AppContext;

import veldaren.contract.ComboBoxPanel;
import veldaren.plaf.FontAware;
import veldaren.plaf.TabPaneUi;

/**
 * A panel with a combo displaying available account names.
 */
public class WintabAccountSelectorPanel extends JPanel implements FontAware {

    protected AccountSelector getCombo(){

        return selector;
    }

    protected ComboBoxPanel getComboModel(){
        return comboModel;
    }

    protected static AppContext getAppContext(){

        return AppContext.getInstance();
    }
    
    public WintabAccountSelectorPanel(FontType fontType, WintabAccountSelector.ShowReadOnlyAccounts showReadOnlyAccounts) {
    	// Builds a font-aware selector over the current account of the application's account
    	// manager, filtered by the multi-account model of the read-only option.
    	this( 
            new WintabFontAccountSelector( getAppContext().getAccountManager().getCurrentAccountSpec(), true, false, 
                showReadOnlyAccounts.multiAccountModel(), fontType
            )
        );
    }
    
    /**
     * Creates the panel.
     * 
     * @param selector account selector providing the combo
     */
    public WintabAccountSelectorPanel(AccountSelector selector) {

        setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
        setBackground(TabPaneUi.tabBackground());

    	this.selector = selector;
        // The selector is initialized before its combo box is fetched and wrapped below.
        this.selector.init();
        
        comboModel = veldaren.contract.ComboBoxContainer.create( this.selector.getComboBox(), 110);
    	add( comboModel );
        add(Box.createHorizontalStrut(5));
    }

    public boolean isRestricted() {
        return getAppContext().isRestricted();
    }

    /**
     * @see veldaren.plaf.FontAware#applyFont(FontAdapter)
     */
    @Override
    public void applyFont(FontAdapter fontAdapter){
        comboModel.applyFont( fontAdapter) ;
        selector.applyFont(fontAdapter);

    }

    public void destroy(){

        selector.destroy();

    	JComboBox cb = selector.getComboBox();
        if(cb != null){
            // Skipped when the selector gives no combo box.
            cb.getUI().uninstallUI(cb);
        }
    }

	
	private final AccountSelector selector;
    private ComboBoxPanel comboModel;
}
