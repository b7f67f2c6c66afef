/*
 * Column layout for the quote matrix. It upper-cases string column headers and installs one header
 * renderer shared by every instance. It turns off indicator support and looks up its layout type
 * by name in a static map.
 */
package trader.qx;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.table.TableColumn;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.LayoutType;

import jutils.ErrorLog;

public class QuoteMatrixLayout extends Layout {

  private QuoteMatrixLayout() {
  }
    
  public QuoteMatrixLayout( final String name) {
    super( name);
  }

    public QuoteMatrixLayout( final Layout other) {
        super( other.name() );
        // If copying fails, the exception is dropped and the layout keeps only the other layout's
        // name.
        try {
            copyFrom( other);
        } catch ( final CloneNotSupportedException cns) {
            // ignored
        }
    }
  
  @Override
    protected void configureColumn( final JComponent table, final Column column, final TableColumn tColumn) {
    super.configureColumn( table, column, tColumn);
    // make columns headers upper case
    Object headerValue = tColumn.getHeaderValue();
    if ( headerValue == null) {
      return;
    }
    // Only String headers are changed, so "Last" becomes "LAST"; other header objects are left as
    // they are.
    if ( headerValue instanceof String) {
      final String value = ErrorLog.asString( headerValue);
      tColumn.setHeaderValue( value.toUpperCase() );
    }
  }
  
  @Override
    public LayoutType getLayoutType() {
    final LayoutType layoutType = columnTypes.get(name());
    // A name with no entry in the map falls back to STANDARD.
    return (ErrorLog.isNull(layoutType) ? LayoutType.STANDARD : layoutType);
  }

  @Override
  protected void installHeaderRenderer( final TableColumn tColumn) {
    tColumn.setHeaderRenderer( headerRenderer );
  }    
  
  @Override
  protected boolean showIndicatorSupport() {
    return false;
  }        

  static private final QuoteMatrixHeaderRenderer headerRenderer = new QuoteMatrixHeaderRenderer(null);
  
  /** store type of column layout per name */
  static private final Map<String,LayoutType> columnTypes = new LayoutTypeMap();

}
