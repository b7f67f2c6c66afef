/*
 * Applies a new font to the editor table of a LineupPane's model. It does nothing once the model
 * is released (null) or when the view has no editor table.
 */
package feature.lineup;

import java.awt.Font;

import jclient.FontListener;

import veldaren.wintab.EditorTable;

/*
 * Pushes font changes through to the component.
 */
class FontUpdater implements FontListener {
    final LineupPane pane;

    FontUpdater(LineupPane pane) {
        this.pane = pane;
    }

    @Override
    public void fontChanged(Font newFont) {
        int i = LineupTheme.state;
        LineupModel model = LineupPane.modelOf(this.pane);
        if (i == 0) {
            if (model == null)
                return;
            model = LineupPane.modelOf(this.pane);
        }
        EditorTable table = model.getView().getEditorTable();
        if (i == 0) {
            if (table == null)
                return;
            table = LineupPane.modelOf(this.pane).getView().getEditorTable();
        }
        // The font is passed through unchanged; no size or style is derived here.
        table.setEditorFont(newFont);
    }

}
