package feature.pb.ui.sidecar;

import java.awt.Font;

import javax.swing.JTextArea;

/**
 * A message of an order sidecar: read-only text that wraps at word ends, in the given font.
 */
@SuppressWarnings("serial")
class MessageLabel extends JTextArea {
    MessageLabel(String text, Font font) {
        super(text);
        setFont(font);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setLineWrap(true);
        setWrapStyleWord(true);
    }
}
