/*
 * Hotkey action that checks the active tab page before acting on a combo. It needs a page with
 * rows and a selected row, then validates the selected row's combo leg and shows an error for an
 * invalid one. Otherwise it switches the layout out of refreshing. The early exits depend on the
 * inherited hotkeyFlag: when it is false, a missing page or an empty row list ends the call at
 * once.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.PageModel;
import jclient.AppContext;
import jclient.RowData;

import ji18n.Language;

import jutils.AppUtil;

import trader.common.fd.Validator;
import trader.common.tag.TimeTagLabels;
import trader.tab.TabContext;

public class OpenComboDialogAction extends HotkeyAction
{
   /**
    * Used as the language resource key for the label and passed as both keys to the superclass
    * constructor.
    */
   public static final String MASS_COMBO_KEY = "Open_Mass_Combo";
   private boolean m_useCurrentIfBlank = false;

   @Override
   public String getLabel()  {   return Language.getString(MASS_COMBO_KEY);  }

   public boolean getUseCurrentIfBlank() { return m_useCurrentIfBlank; }
   public void setUseCurrentIfBlank( boolean useCurrentIfBlank) {m_useCurrentIfBlank = useCurrentIfBlank;}

   public OpenComboDialogAction()   {
      super( MASS_COMBO_KEY,MASS_COMBO_KEY, ApplicationMode.FINANCIAL_DATA);
   }

   @Override
   public void invoke( AppContext app, Component currentComponent)   {
      TabContext tabContext = app.getWorkspace().getTabContext();
      PageModel activePage = tabContext.getPage();
      if (hotkeyFlag == false) {
         if( activePage == null) {
            return;
         }
         activePage = tabContext.getPage();
      }

      // With hotkeyFlag false, an empty page returns below and tabIndex is replaced by the tab
      // context's selected index; with it set, tabIndex keeps the row count.
      int rowCount = activePage.getRows().size();
      int tabIndex = rowCount;
      if (hotkeyFlag == false) {
         if( rowCount <= 0)   {
            return;
         }
         tabIndex = tabContext.getIndex();
      }
      // no selected entry, so need to do this explicity.
      if ( tabIndex < 0)   {
         // A negative index means no row is selected, so the first row is selected. Outside hotkey
         // mode the refreshing flag is then cleared and the combo is not checked.
         tabContext.setIndex( 0);
         if (hotkeyFlag == false) {
            app.getLayout().setRefreshing(false);
            return;
         }
      }

      //-- get the data to make a combo
      RowData rdata = tabContext.getRowData();
      // A null combo leg passes. Only a present leg that fails validation shows the error, and in
      // that case the refreshing flag is left as it was.
      if( rdata.getComboLeg() != null && Validator.isValid( rdata.getComboLeg()) == false) {
         // display error message
         AppUtil.showError( currentComponent, TimeTagLabels.INVALID_COMBO.getText());
         return;
      }
      app.getLayout().setRefreshing(false);
   }
}
