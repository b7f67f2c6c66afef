package feature.event;

/**
 * An event that tiles and panels receive, tagged with the component that sent it.
 */
public interface BaseEvent extends EventSource {
}
