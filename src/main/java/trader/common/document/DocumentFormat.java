package trader.common.document;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseWheelListener;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.Document;

import jutils.NumericField;

/**
 * An input field that may hold a number. Its document is a {@link NumericDocument}, which takes
 * any text until the field is given decimals or a sign rule. The field can show a hint while it
 * is empty, and a decoration, such as a unit, at one side of its text.
 */
public class DocumentFormat extends NumericField
{
    /** Turning the mouse wheel over a numeric field steps its number by one. */
    public static final MouseWheelListener MOUSE_WHEEL_LISTENER = e -> {
        if (e.getComponent() instanceof DocumentFormat) {
            DocumentFormat field = (DocumentFormat) e.getComponent();
            double number = field.getNumber();
            if (field.isEnabled() && field.isEditable() && !Double.isNaN(number)) {
                String old = field.getText();
                field.setText(field.format(number - e.getWheelRotation()));
                if (Double.isNaN(field.getNumber())) {
                    field.setText(old);
                }
            }
        }
    };

    private String m_hint;
    private int m_hintAlignment = SwingConstants.LEFT;
    private String m_info;
    private int m_infoAlignment = SwingConstants.RIGHT;
    private String m_decoration;
    private int m_decorationAlignment = SwingConstants.RIGHT;
    private int m_decimals = NumericDocument.ANY_DECIMALS;

    public DocumentFormat(int columns)
    {
        setDocument(new NumericDocument(0));
        setColumns(columns);
    }

    /** A field of the given width that keeps its text in the document. */
    public DocumentFormat(Document document, int columns)
    {
        setDocument(document);
        setColumns(columns);
    }

    /** A field of the given width; a numeric field is aligned right and takes numbers only. */
    public static DocumentFormat create(int columns, boolean numeric)
    {
        DocumentFormat field = new DocumentFormat(columns);
        if (numeric) {
            field.setHorizontalAlignment(RIGHT);
            field.getNumericDocument().setNegativeAllowed(false);
        }
        return field;
    }

    /** A field for the text that a prompt asks for. */
    public static DocumentFormat createFormatter(int columns, boolean numeric)
    {
        return create(columns, numeric);
    }

    public static JTextField createField(int columns, boolean numeric)
    {
        return create(columns, numeric);
    }

    private NumericDocument getNumericDocument()
    {
        return (NumericDocument) getDocument();
    }

    /** The number in the field, or NaN when it holds none. */
    public double getNumber()
    {
        return getDocument() instanceof NumericDocument ? getNumericDocument().getNumber() : Double.NaN;
    }

    /** Shows the text as the field's value, as if it were typed. */
    public void setTextValue(String text)
    {
        setText(text);
    }

    /** The number in the field, or 0 when it holds none. */
    public double getValue()
    {
        double number = getNumber();
        return Double.isNaN(number) ? 0 : number;
    }

    /** Takes numbers with at most the given number of decimals. */
    public void setDecimals(int decimals)
    {
        m_decimals = decimals;
        getNumericDocument().setDecimals(decimals);
    }

    public void setPrecision(int decimals)
    {
        setDecimals(decimals);
    }

    String format(double number)
    {
        if (m_decimals < 0) {
            return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
        }
        return String.format(Locale.ROOT, "%." + m_decimals + "f", number);
    }

    /** Shows the value aligned as given. */
    public void setFormattedValue(String value, int alignment)
    {
        setText(value);
        setHorizontalAlignment(alignment);
    }

    /** The hint that shows while the field is empty. */
    public void setHint(String hint, int alignment)
    {
        m_hint = hint;
        m_hintAlignment = alignment;
        repaint();
    }

    public String getHint()
    {
        return m_hint;
    }

    public void setPlaceholder(String placeholder, int alignment)
    {
        setHint(placeholder, alignment);
    }

    public void setPlaceholder(String placeholder)
    {
        setHint(placeholder, getHorizontalAlignment());
    }

    /** A note that shows at one side of the field, and as its tooltip. */
    public void setInfo(String info, int alignment)
    {
        m_info = info;
        m_infoAlignment = alignment;
        setToolTipText(info);
        repaint();
    }

    public String getInfo()
    {
        return m_info;
    }

    /** A text, such as a unit, that shows at one side of the field's text. */
    public void setDecoration(String decoration, int alignment)
    {
        m_decoration = decoration;
        m_decorationAlignment = alignment;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Color color = getDisabledTextColor() != null ? getDisabledTextColor() : Color.GRAY;
        if (getText().isEmpty() && m_hint != null) {
            paintText(g, m_hint, m_hintAlignment, color);
        }
        if (m_info != null) {
            paintText(g, m_info, m_infoAlignment, color);
        }
        if (m_decoration != null) {
            paintText(g, m_decoration, m_decorationAlignment, getForeground());
        }
    }

    private void paintText(Graphics g, String text, int alignment, Color color)
    {
        FontMetrics fm = g.getFontMetrics(getFont());
        Insets insets = getInsets();
        int width = fm.stringWidth(text);
        int x = alignment == SwingConstants.RIGHT || alignment == SwingConstants.TRAILING
            ? getWidth() - insets.right - width
            : alignment == SwingConstants.CENTER ? (getWidth() - width) / 2 : insets.left;
        int y = insets.top + (getHeight() - insets.top - insets.bottom + fm.getAscent() - fm.getDescent()) / 2;
        g.setColor(color);
        g.drawString(text, x, y);
    }
}
