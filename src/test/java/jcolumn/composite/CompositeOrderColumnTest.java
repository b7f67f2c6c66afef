package jcolumn.composite;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.Test;

import jcolumn.Column;

/** A click on a composite cell goes to the part that the renderer draws under it. */
public class CompositeOrderColumnTest {
    /** The last part takes the room that a narrow first part leaves, so a click left of the middle is on it. */
    @Test
    public void aClickBesideANarrowFirstPartIsOnTheLastPart() {
        CompositeOrderColumn column = new CompositeOrderColumn(1, null, null) {
        };
        column.addPart(new CompositePart(new Column()));
        column.addPart(new CompositePart(new Column()));
        JTable table = new JTable(1, 1);
        table.setSize(100, table.getRowHeight());
        table.doLayout();
        assertEquals(0, column.getClickedPartIndex(null, "x", click(table, 2)));
        assertEquals(1, column.getClickedPartIndex(null, "x", click(table, 30)));
    }

    private static MouseEvent click(JTable table, int x) {
        return new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false);
    }
}
