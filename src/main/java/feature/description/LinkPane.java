package feature.description;

import javax.swing.JEditorPane;
import javax.swing.text.EditorKit;

/**
 * A text pane that shows a link; its hyperlink listeners hear the clicks while it is not
 * editable.
 */
public class LinkPane extends JEditorPane {
    private static final long serialVersionUID = 1L;

    /**
     * @param kit the editor kit that reads the HTML of the link
     */
    public LinkPane(EditorKit kit) {
        setEditorKit(kit);
        setOpaque(false);
        setBorder(null);
    }
}
