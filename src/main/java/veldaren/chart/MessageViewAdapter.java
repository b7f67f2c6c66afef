package veldaren.chart;

import java.awt.Color;

/**
 * What a {@link MessageView} asks about the chart that it stands in for.
 */
public abstract class MessageViewAdapter
{
    /**
     * Whether the chart is hidden, so that the message shows instead.
     */
    public abstract boolean isChartHidden();

    public abstract Object getChartModel();

    public abstract Color getChartColor();

    /**
     * Called after the message view changed what it shows.
     */
    public abstract void onMessageViewChanged();
}
