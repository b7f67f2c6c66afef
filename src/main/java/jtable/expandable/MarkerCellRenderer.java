/*
 * Decides whether a table cell is drawn with marking or alternate-row shading, and sets its
 * background. getValue asks a ModelWithMarkers whether the row object at a given row is marked.
 * renderAlternatingRow shades odd or model-chosen rows and drops the highlight while an expanded
 * row's inline panel holds focus. For ColorAdjustable client models it adjusts the background
 * through the model. Adjusted colours are cached on JComponents, keyed by the original colour.
 */
package jtable.expandable;

import feature.optionselector.OptionSelectorStrikeColumn;

import jalrotor.marketvalue.ModelWithMarkers;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jclient.ClientContext;

import jtable.basic.AlternatingRenderer;
import jtable.basic.BrightnessUtil;
import jtable.basic.ClientTableModel;
import jtable.basic.ColorAdjustable;
import jtable.basic.ColumnMarker;
import jtable.basic.IColumn;

import jtable.inline.InlinePanel;

import jtable.jtsrow.ExpandableRow;
import jtable.jtsrow.FlaggedRow;
import jtable.jtsrow.RowShadingModel;

import jtable.row.RowModel;

import jutils.ErrorLog;

import jxmlable.ForQA;

import trader.option.data.OptionModel;
import trader.option.gui.OptionRowContext;
import trader.option.gui.SimpleDescriptionColumn;

public class MarkerCellRenderer implements ForQA {
   public static final String BRIGHTENED_COLORS_KEY = "brightenedColors";
   public static final String BRIGHTNESS_LEVEL_KEY = "brightnessLevel";

   /**
    * The table's model must be a ModelWithMarkers. With branchFlag zero, a null table is logged
    * and reported as unmarked.
    */
   public boolean getValue(JTable table, boolean isSelected, boolean hasFocus, int row, int column) {
      if (ExpandableTable.branchFlag == 0 && table == null) {
         ErrorLog.error("QA Error: table is null during MarkerCellRenderer.getValue()");
         return false;
      } else {
         ModelWithMarkers model = (ModelWithMarkers)table.getModel();
         Object realRow = model.getRow(row);
         return model.isMarked(realRow);
      }
   }

   /**
    * Overload without a ClientContext, so row objects always come from the model.
    */
   public static boolean renderAlternatingRow(TableModel tableModel, Component component, int row, int column, boolean highlight) {
      return renderAlternatingRow(tableModel, component, null, row, column, highlight);
   }

   public static boolean renderAlternatingRow(
      TableModel tableModel, Component component, ClientContext clientContext, int row, int column, boolean highlight
   ) {
      // A nonzero branchFlag skips all styling and just returns highlight.
      if (ExpandableTable.branchFlag != 0) {
         return highlight;
      }

      // RowShadingModel models decide the shading per row. Otherwise odd rows such as 1, 3 and 5
      // are shaded.
      boolean shaded = tableModel instanceof RowShadingModel
         ? ((RowShadingModel)tableModel).isShaded(row)
         : row % 2 == 1;

      // Only a highlighted, unshaded row in a client model can lose its highlight here. If the row
      // is expanded and the focus owner lies inside that row's inline panel, false is returned
      // before any colour change.
      if (highlight && !shaded && tableModel instanceof ClientTableModel) {
         ClientTableModel clientModel = (ClientTableModel)tableModel;
         Object rowObject = clientContext != null ? clientContext : clientModel.getRowObject(row, column);
         if (clientModel.getInlineController() != null
            && rowObject instanceof ExpandableRow
            && clientModel.getInlineController().isExpanded((ExpandableRow)rowObject)) {
            // no highlight while the row's inline panel holds the focus
            Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            if (focusOwner != null
               && SwingUtilities.getAncestorOfClass(InlinePanel.class, focusOwner)
                  == clientModel.getInlineController().getComponent(clientModel, (ExpandableRow)rowObject)) {
               return false;
            }
         }
      }

      // A row that is neither shaded nor highlighted keeps its background and reports false.
      if (!shaded && !highlight) {
         return false;
      }

      // Non-client models, and client models that are not ColorAdjustable, just get a brightened
      // background and report true.
      if (!(tableModel instanceof ClientTableModel)) {
         component.setBackground(BrightnessUtil.brighten(component.getBackground()));
         return true;
      }

      if (!(tableModel instanceof ColorAdjustable)) {
         component.setBackground(BrightnessUtil.brighten(component.getBackground()));
         return true;
      }

      ClientTableModel clientModel = (ClientTableModel)tableModel;
      IColumn columnObject;
      // A RowModel lets the context take part in choosing the column. Other client models look the
      // column up by column and row.
      if (tableModel instanceof RowModel) {
         columnObject = ((RowModel)tableModel).getColumn(column, row, clientContext);
      } else {
         columnObject = clientModel.getColumn(column, row);
      }

      // Option models skip styling for description columns or option-row contexts in the expanded
      // view, and always skip it for strike-selector columns.
      if (tableModel instanceof OptionModel) {
         boolean expandedView = ((OptionModel)tableModel).isExpandedView();
         if (expandedView && (columnObject instanceof SimpleDescriptionColumn || clientContext instanceof OptionRowContext)) {
            return false;
         }

         if (columnObject instanceof OptionSelectorStrikeColumn) {
            return false;
         }
      }

      // A non-marker column gets the model-adjusted colour but still reports false.
      if (columnObject != null && !(columnObject instanceof ColumnMarker)) {
         component.setBackground(((ColorAdjustable)tableModel).adjust(component.getBackground()));
         return false;
      }

      Object rowObject = clientContext != null ? clientContext : clientModel.getRowObject(row, column);
      FlaggedRow flaggedRow = rowObject instanceof FlaggedRow ? (FlaggedRow)rowObject : null;
      boolean flagged = flaggedRow != null && flaggedRow.isFlagged();
      // For a marker column on an unflagged row, styling stops with false when the marker does not
      // apply or the component is an AlternatingRenderer. An AlternatingRenderer paints its own
      // highlight first. Flagged rows and null columns go on to the colour adjustment.
      if (columnObject != null) {
         boolean marked = ((ColumnMarker)columnObject).appliesTo(flaggedRow);
         if ((!marked || component instanceof AlternatingRenderer) && !flagged) {
            if (component instanceof AlternatingRenderer) {
               ((AlternatingRenderer)component).renderAlternatingHighlight((ColorAdjustable)tableModel);
            }

            return false;
         }
      }

      Color background = component.getBackground();
      Color color = null;
      // Only JComponents hold client properties, so other components get the adjusted colour every
      // time, without caching.
      if (!(component instanceof JComponent)) {
         color = ((ColorAdjustable)tableModel).adjust(background);
         component.setBackground(color);
         return true;
      }

      // adjusted colours are cached on the component until the brightness level changes
      JComponent jComponent = (JComponent)component;
      Integer brightnessLevel = (Integer)jComponent.getClientProperty("brightnessLevel");
      HashMap brightenedColors = (HashMap)jComponent.getClientProperty("brightenedColors");
      // The cache is used only when both properties exist and the stored level equals the current
      // BrightnessUtil.brightnessLevel. Otherwise a fresh empty map replaces the old one. Example:
      // a stored level of 2 with a current level of 3 discards every earlier colour.
      if (brightnessLevel != null && brightenedColors != null && brightnessLevel.intValue() == BrightnessUtil.brightnessLevel) {
         color = (Color)brightenedColors.get(background);
      } else {
         brightenedColors = new HashMap();
         jComponent.putClientProperty("brightenedColors", brightenedColors);
         jComponent.putClientProperty("brightnessLevel", BrightnessUtil.brightnessLevel);
      }

      if (color != null) {
         component.setBackground(color);
         return true;
      }

      // A null background is neither adjusted nor cached, so setBackground receives null and true
      // is still returned.
      if (background != null) {
         color = ((ColorAdjustable)tableModel).adjust(background);
         brightenedColors.put(background, color);
      }

      component.setBackground(color);
      return true;
   }
}
