/*
 * Holds the style of a highlighted label: text, count, colour, a flag and a text colour. Each
 * setter stores its value and then calls changed(), which repaints the attached HighlightLabel, if
 * there is one. changed() returns this, so setters can be chained, as in
 * setCount(3).setColor(Color.RED). The static read methods give package code access to the private
 * getters.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;

public class StyledLabel extends veldaren.sidecar.SidecarComponent {
    private String text;
    /**
     * Until a setter runs, the count is 0, the colour is gray, the flag is false and the text is
     * white.
     */
    private int count = 0;
    private Color color = Color.GRAY;
    private boolean flag;
    private Color foreground = Color.WHITE;
    /**
     * This is null until attach is called, and until then setters only store their values.
     */
    private HighlightLabel label;

    public StyledLabel(String name) {
        this.text = name;
    }

    public StyledLabel setCount(int num) {
        this.count = num;
        return changed();
    }

    public StyledLabel setColor(Color c) {
        this.color = c;
        return changed();
    }

    public StyledLabel setFlag(boolean flag) {
        this.flag = flag;
        return changed();
    }

    public StyledLabel setTextColor(Color c) {
        this.foreground = c;
        return changed();
    }

    /** Sets the text colour, as {@link #setTextColor}. */
    public StyledLabel setForeground(Color c) {
        return setTextColor(c);
    }

    private String getText() {
        return text;
    }

    private int getCount() {
        return count;
    }

    private Color getColor() {
        return color;
    }

    private boolean isFlag() {
        return flag;
    }

    private Color getTextColor() {
        return foreground;
    }

    /** The label that shows this highlight; it is repainted when a setter changes the style. */
    public void attach(HighlightLabel label) {
        this.label = label;
    }

    private StyledLabel changed() {
        if (label != null) {
            label.repaint();
        }
        return this;
    }

    public boolean hasText() {
        return jutils.ErrorLog.isEmpty(text);
    }

    static boolean readFlag(StyledLabel label) {
        return label.isFlag();
    }

    static String readText(StyledLabel label) {
        return label.getText();
    }

    static Color readForeground(StyledLabel label) {
        return label.getTextColor();
    }

    static int readCount(StyledLabel label) {
        return label.getCount();
    }

    static Color readColor(StyledLabel label) {
        return label.getColor();
    }
}
