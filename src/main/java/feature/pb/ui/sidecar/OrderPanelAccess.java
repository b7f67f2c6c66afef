package feature.pb.ui.sidecar;

/**
 * Gives an order sidecar panel access to the sizing of the sidecar that shows it; a panel that is
 * given none takes its sizing from its own fields.
 */
interface OrderPanelAccess {
}
