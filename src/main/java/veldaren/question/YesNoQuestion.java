package veldaren.question;

import java.awt.Color;

/**
 * A question that the user answers with yes or no.
 */
public interface YesNoQuestion
{
    String getText();

    String getYesText();

    String getNoText();

    /**
     * Returns the color of the question, or null for the usual one.
     */
    Color getColor();

    /**
     * Returns the group of the question; questions of one group are shown together.
     */
    Object getGroup();
}
