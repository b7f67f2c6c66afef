package portfolio.model;

/**
 * The investment models' service whose lightweight account answers a ForwardingCallback3 hands on
 * to the callback that collects them.
 */
class ModelService {
}
