package portfolio.model;

/**
 * The investment models' service whose lightweight account answers an AccountResultForwardingCallback hands on
 * to the callback that collects them.
 */
class ModelService {
}
