/*
 * A column style for the mosaic layout that is collapsible, draggable and always visible, and is
 * never pinned or hidden. configureColumns adds column id 0xF3C and the MOSAIC column type, while
 * configure removes every column. createLayout takes the base layout and applies MosaicColors, the
 * session's table font and fixed widths for specific column ids. createCompactLayout only switches
 * on compact rows and a compact header.
 */
package jcolumn;

import veldaren.plaf.MosaicColors;
import veldaren.wintab.WintabColorSchemaStyle;

/**
 * Column style of the mosaic layout
 */
public final class MosaicColumn extends BaseColumnStyle {
   public MosaicColumn(String title, int[] defaultWidth, int[] compareTo) {
      super(title, defaultWidth, compareTo);
   }
   
   @Override
   public String getLayoutColorKey(String key) {
      return "MosaicUIColors.Layout" + key; //$NON-NLS-1$
   }
   
   @Override
   public void configureColumns(Columns columns) {
   	columns.addColumnId(0xF3C);
   	columns.addColumnType(ColumnTypes.MOSAIC);
   }
   
   @Override
   public void configure(Columns columns) {
   	columns.removeAllElements();
   }

   @Override
   public boolean isCollapsible() {
      return true;
   }

   /**
    * Only key 3004 is flagged: the key maps to 1 or 0 and the low bit is tested, so 3004 gives
    * true and any other key gives false.
    */
   @Override
   public boolean isFlagged(int key) {
      int k = key == 3004 ? 1 : 0;
      return (k & 0x1) != 0;
   }

   @Override
   public boolean isDraggable() {
      return true;
   }

   @Override
   public boolean isPinned() {
      return false;
   }

   @Override
   public boolean isAlwaysVisible() {
      return true;
   }


   @Override
   public boolean isHidden() {
   	return false;
   }

   @Override
   public WintabColorSchemaStyle getColorScheme() {
      return WintabColorSchemaStyle.DEFAULT;
   }

   @Override
   public Layout createLayout() {
      Layout layout = super.createLayout();
      layout.setGridColor(MosaicColors.GRID);
      layout.setBackgroundColor(MosaicColors.BACKGROUND);
      layout.setSelectionBackground(MosaicColors.SELECTION_BACKGROUND);
      layout.setSelectionForeground(MosaicColors.SELECTION_FOREGROUND);
      layout.setForegroundColor(MosaicColors.FOREGROUND);
      // The font is read from the session settings each time a layout is created.
      layout.setFont(getSession().getSettings().getTableFont());
      applyColumnWidths(layout);
      return layout;
   }

   @Override
   public Layout createCompactLayout() {
      Layout layout = super.createCompactLayout();
      layout.setCompactRows(true);
      layout.setCompactHeader(true);
      return layout;
   }

   /**
    * Each block sets the width of the column looked up in the previous block, then looks up the
    * next id. A column id that is not in the layout is skipped. Column 3900 also has its minimum
    * width set to 0. With Column.flowGuard nonzero only 3692 is looked up and no width changes.
    */
   private void applyColumnWidths(Layout layout) {
   	boolean check = Column.flowGuard != 0;
   	Column col = null;
   	col = layout.getColumn(3692);
   	if(!check) {
   		if (col != null) {
   			col.setWidth(16);
   		}
   		col = layout.getColumn(3004);
   	}
   	if(!check) {
   		if (col != null) {
   			col.setWidth(90);
   		}
   		col = layout.getColumn(3090);
   	}
   	if(!check) {
   		if (col != null) {
   			col.setWidth(34);
   		}
   		col = layout.getColumn(3210);
   	}
   	if(!check) {
   		if (col != null) {
   			col.setWidth(55);
   		}
   		col = layout.getColumn(3900);
   	}
   	if(!check) {
   		if (col != null) {
   			col.setWidth(16);
   			col.setMinWidth(0);
   		}
   		col = layout.getColumn(3211);
   	}
   	if(!check) {
   		if (col != null) {
   			col.setWidth(80);
   		}
   		col = layout.getColumn(3131);
   	}
   	if(!check) {
   		if (col != null) {
   			col.setWidth(72);
   		}
   		col = layout.getColumn(3274);
   	}
   	if(!check) {
   		if (col != null) {
   			col.setWidth(55);
   		}
   		col = layout.getColumn(3301);
   	}
   	if(!check) {
   		if (col != null) {
   			col.setWidth(50);
   		}
   	}

   }
}
