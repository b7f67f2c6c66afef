/*
 * Contract for components whose label text can be set.
 */
package feature.portfoliobuilder.ui;

public interface Labelled
{
    void setLabel(String str);
}
