package feature.market;

/**
 * How a size moved since the previous record: up, down, or not at all.
 */
public enum ISizeDisplay$UpdateType {
   ZERO_TICK,
   UP_TICK,
   DOWN_TICK
}
