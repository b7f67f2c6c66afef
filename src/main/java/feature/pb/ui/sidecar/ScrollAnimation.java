/*
 * Animates a viewport's vertical scroll, starting at a given point and moving by a given distance,
 * while keeping the horizontal position of the given view rectangle. When the animation finishes,
 * it clears the filter selector panel's scroll task.
 */
package feature.pb.ui.sidecar;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JViewport;

class ScrollAnimation
        extends jutils.thread.Animation<JComponent> {
    final Point startPoint;
    final int distance;
    final JViewport viewport;
    final Rectangle viewRect;
    final FilterSelectorPanel owner;

    ScrollAnimation(FilterSelectorPanel filterSelectorPanel, JComponent jComponent, Point point, int distance, JViewport jViewport, Rectangle rectangle) {
        super(jComponent);
        this.owner = filterSelectorPanel;
        this.startPoint = point;
        this.distance = distance;
        this.viewport = jViewport;
        this.viewRect = rectangle;
    }

    @Override
    protected void onProgress(double progress) {
        // For example, a start y of 40, a distance of 200 and progress 0.5 give y = 140; positions
        // at or below 0 are not applied.
        int y = this.startPoint.y + (int)((double)this.distance * progress);
        if (y > 0) {
            this.viewport.setViewPosition(new Point(this.viewRect.x, y));
        }
    }

    @Override
    protected void onDone() {
        // The base class finishes first, and then the panel's reference to this running scroll is
        // cleared.
        super.onDone();
        FilterSelectorPanel.setScrollTask(this.owner, null);
    }

}
