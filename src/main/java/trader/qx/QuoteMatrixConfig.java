/*
 * Trader configuration of the quote matrix type. It starts inactive, offers one settings page and
 * reports trading, sorting, grouping and filtering as unsupported. It supplies its own hotkey
 * manager and a plain buttons manager. It also carries a vertical cell padding, which initialize
 * forces to the minimum when the client's display options are read-only.
 */
package trader.qx;

import jclient.TraderMain;

import pelbetec.HotkeyMgr;

import belvalio.Settings;

import trader.action.TraderAction;
import trader.common.tag.TimeTagLabels;
import trader.configuration.data.ConfigPage;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.TraderConfigType;
import trader.configuration.data.button.ButtonsMgr;

public class QuoteMatrixConfig extends TraderConfig {

  public static final int DEFAULT_PADDING = 2;

  private static final int MIN_PADDING = 2;

  public QuoteMatrixConfig() {
    super( TraderConfigType.QUOTE_MATRIX );
    setActive( false);
  }

  @Override
    public void initialize( final TraderMain main, final Settings titaniumSettings) {

    super.initialize( main, titaniumSettings);

    // set min cell padding
    if ( client().displayOptions().isReadOnly() ) {
      // This runs after super.initialize. With read-only options the padding becomes 2 whatever
      // was set before; otherwise it keeps its current value, which starts at 0.
      m_cellVertPadding = MIN_PADDING;
    }
  }

  @Override
    public void createPages() {
    addPage( new ConfigPage( client(), contentSettings(), TimeTagLabels.QUOTE_MATRIX_SETTINGS) );
  }

  @Override
    public boolean isTradingSupported() {
    return false;
  }

  @Override
    public boolean isSortingSupported() {
    return false;
  }

  @Override
    public boolean isGroupingSupported() {
    return false;
  }

  @Override
    public boolean isFilteringSupported() {
    return false;
  }

  @Override
    public String title() {
    return TimeTagLabels.QUOTE_MATRIX.text();
  }

  public int getCellVertPadding() {
    return m_cellVertPadding;
  }

  public void setCellVertPadding( final int padding) {
    m_cellVertPadding = padding;
  }

  @Override
  protected HotkeyMgr createHotkeyMgr() {
    return new QuoteMatrixHotkeyMgr();
  }

  @Override
  protected ButtonsMgr createButtonsMgr() {
    return new ButtonsMgr();
  }
	
  /** factory method creates action */
  public static TraderAction createAction() {
    return new QuoteMatrixAction();
  }

  /** vertical padding of a cell i.e. the empty space above and below the text inside */
  private int m_cellVertPadding = 0;
}
