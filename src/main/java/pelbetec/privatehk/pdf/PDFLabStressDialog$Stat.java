package pelbetec.privatehk.pdf;

public enum PDFLabStressDialog$Stat { 
    PDF("PDF Request"), STRATEGY("Strategy Request"), POINTS("Data Points"), NIA("Nia"), COMBO("Combo Count");
    private final String m_text;
    private PDFLabStressDialog$Stat( String text) { m_text = text; }
    /**
     * toString returns the label given to the constructor, not the constant's name.
     */
    @Override public String toString() { return m_text; }
}
