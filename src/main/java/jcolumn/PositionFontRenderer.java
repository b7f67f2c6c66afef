/*
 * Sort-table renderer that keeps the base rendering of each cell, then replaces its font with the
 * one PositionContractSingleDesc picks for the table.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.JTable;

import jcolumn.pdf.PositionContractSingleDesc;
import jcolumn.sort.SortTableRenderer;

final class PositionFontRenderer extends SortTableRenderer
{

    PositionFontRenderer()
    {
    }

    @Override
    public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
    {
        Component component = super.getTableCellRendererComponent(jtable, obj, flag, flag1, i, j);
        component.setFont(PositionContractSingleDesc.fontFor(jtable));
        return component;
    }
}
