package scanner.sidecar.vehicle;

import java.awt.Color;

/**
 * Holds text, count, colour, flag and text colour, with defaults of 0, GRAY and WHITE. Setters
 * return this for chaining.
 */
public class StyledLabel extends veldaren.sidecar.SidecarComponent {
    private String text;
    private int count = 0;
    private Color color = Color.GRAY;
    private boolean flag;
    private Color foreground = Color.WHITE;

    public StyledLabel(String name) {
        this.text = name;
    }

    public StyledLabel setCount(int num) {
        this.count = num;
        return this;
    }

    public StyledLabel setColor(Color c) {
        this.color = c;
        return this;
    }

    public StyledLabel setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public StyledLabel setTextColor(Color c) {
        this.foreground = c;
        return this;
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

    public boolean hasText() {
        return jutils.ErrorLog.isEmpty(text);
    }

    /**
     * The static accessors give package code read access to the private getters.
     */
    static boolean flagOf(StyledLabel label) {
        return label.isFlag();
    }

    static String textOf(StyledLabel label) {
        return label.getText();
    }

    static Color textColorOf(StyledLabel label) {
        return label.getTextColor();
    }

    static int countOf(StyledLabel label) {
        return label.getCount();
    }

    static Color colorOf(StyledLabel label) {
        return label.getColor();
    }
}
