package ia.portfolio;

import belvalio.AbstractContent;

/**
 * The content of a portfolio window: the file the portfolio is saved in, the temporary file a
 * save writes first, and the new name a save-as gives it.
 */
public class IAPortfolioContent extends AbstractContent {
    private final String fileName;
    private String newName;

    public IAPortfolioContent(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /** The file that a save writes before it replaces the portfolio's file. */
    public String getTempFileName() {
        return fileName + ".tmp";
    }

    /** The name the portfolio takes after a save-as, or null. */
    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    /** The save is over: the new name is forgotten. */
    public void release() {
        newName = null;
    }
}
