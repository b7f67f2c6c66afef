/*
 * Log writer backed by the log panel's text area: the first write sets the text and later writes
 * append a newline and the new text, so "a" then "b" gives "a\nb".
 */
package pelbetec.privatehk;

import javax.swing.JTextArea;

import obtator.jutils.LogWriter;

class TextAreaLogger  implements LogWriter
{
    final LogPanel panel;

    TextAreaLogger(LogPanel panel) {
        this.panel = panel;
    }

    @Override
    public void write(String text) {
        boolean controlFlag = PrivateHotkeyAction.controlFlag;
        JTextArea area = LogPanel.textArea(this.panel);
        if (!controlFlag) {
            if (area.getText().length() > 0) {
                // The whole text is read and set again on each write, so the cost grows with the
                // length of the log already shown.
                LogPanel.textArea(this.panel).setText(LogPanel.textArea(this.panel).getText() + "\n" + text);
                if (!controlFlag) {
                    return;
                }
            }
            area = LogPanel.textArea(this.panel);
        }
        area.setText(text);
    }

    @Override
    public boolean isEnabled() {
        // Reports itself enabled unconditionally.
        return true;
    }
}
