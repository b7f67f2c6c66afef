package app.altatec.chart;

/**
 * The owner of a chart's volatility curve subscriptions, which each subscription keeps for the
 * chart that made it.
 */
interface VolSubscriptionOwner {
}
