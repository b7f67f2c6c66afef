/*
 * Fixed set of quote matrix layouts that cannot be edited and are created as QuoteMatrixLayout.
 * After loading, every layout is marked predefined and locked. sizeColumns sets widths for given
 * columns of standard and wide layouts.
 */
package trader.qx;

import jclient.TraderMain;

import jcolumn.ArLayout;
import jcolumn.Layout;
import jcolumn.LayoutType;

public class QuoteMatrixLayoutMgr extends ArLayout {
  public static final String LAYOUT_NAME = "QX Layout";

  public QuoteMatrixLayoutMgr() {
  }

  @Override
    protected boolean isEditable() {
    return false;
  }

  @Override
    public void load( final TraderMain main) {
    super.load( main);

    Layout defaultLayout = find("Quote Matrix");
    // When the loaded list lacks "Quote Matrix", a copy of the application's layout of that name
    // is attached to main and added; if main has none either, nothing is added.
    if ( defaultLayout == null) {
      defaultLayout = main.layouts().find("Quote Matrix");
      if ( defaultLayout != null) {
        final Layout layout = new QuoteMatrixLayout(defaultLayout);
        layout.attach( main);

        add( layout);
      }
    }

    for ( int i = 0; i < size(); ++i) {
      final Layout layout = get( i);
      layout.setPredefined( true);
      layout.setLocked( true);
    }
  }

  public static void sizeColumns( final Layout layout) {
    // Standard layouts get fixed widths and wide layouts get minimum widths for specific column
    // ids; other layout types are left unchanged.
    if ( layout.getLayoutType() == LayoutType.STANDARD) {
      layout.columnWidths().setWidth( 99, 70);
      layout.columnWidths().setWidth( 7, 64);
      layout.columnWidths().setWidth( 8, 54);
      layout.columnWidths().setWidth( 16, 54);
    }
    if ( layout.getLayoutType() == LayoutType.WIDE) {
      layout.columnWidths().setMinWidth( 136, 140);
      layout.columnWidths().setMinWidth( 47, 90);
    }
  }

  @Override
    public Class<? extends Layout> layoutClass() {
    return QuoteMatrixLayout.class;
  }
}
