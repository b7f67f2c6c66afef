package qmor.tickdot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.Test;

/** A click on a cell's tick dot is told from a click elsewhere in the cell by the dot's place. */
public class TickDotHandlerTest {
    /** The buy dot stands at the start of the cell: a click there is on it, one at the far edge is not. */
    @Test
    public void aBuyDotIsClickedAtTheStartOfTheCell() {
        JTable table = new JTable(1, 1);
        table.setSize(100, table.getRowHeight());
        table.doLayout();
        TickDotHandler handler = new TickDotHandler(TickDotLocation.BUY);
        assertTrue(handler.handleMouse(null, click(table, 2), null, null));
        assertFalse(handler.handleMouse(null, click(table, 97), null, null));
    }

    private static MouseEvent click(JTable table, int x) {
        return new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false);
    }
}
