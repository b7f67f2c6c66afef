package feature.configure;

import java.awt.Color;

/**
 * An account as the messages show it: its name in the colour that the account is given. Two
 * palettes of the same account are equal.
 */
public final class ColoredAccount {

    private static final Color[] COLORS = {
        new Color(0x1f, 0x77, 0xb4), new Color(0xd6, 0x27, 0x28), new Color(0x2c, 0xa0, 0x2c),
        new Color(0x94, 0x67, 0xbd), new Color(0xff, 0x7f, 0x0e), new Color(0x8c, 0x56, 0x4b),
        new Color(0xe3, 0x77, 0xc2), new Color(0x17, 0xbe, 0xcf)
    };

    private final String name;

    private ColoredAccount(String name) {
        this.name = name == null ? "" : name;
    }

    public static ColoredAccount of(String account) {
        return new ColoredAccount(account);
    }

    /** The account's name as HTML in the account's colour. */
    public static StringBuilder format(String account) {
        ColoredAccount palette = of(account);
        Color color = palette.getColor();
        return new StringBuilder("<font color=\"").append(String.format("#%02x%02x%02x", color.getRed(),
            color.getGreen(), color.getBlue())).append("\">").append(palette.name).append("</font>");
    }

    public String getName() {
        return name;
    }

    /** The colour of the account, the same on every call. */
    public Color getColor() {
        return COLORS[Math.floorMod(name.hashCode(), COLORS.length)];
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColoredAccount && ((ColoredAccount) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
