/*
 * Contract for a labelled performance view that exposes its component and can be activated, dated
 * and destroyed.
 */
package feature.portfoliobuilder.ui;

import java.util.Date;

import javax.swing.JComponent;

public interface PerformanceView extends Labelled
{
    JComponent getComponent();

    void destroy();

    void setActive(boolean active);

    void setDate(Date date);
}
