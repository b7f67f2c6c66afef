package feature.roe;

/**
 * The speed settings of a rapid order entry panel, exposed by its layout as one object.
 */
public class SpeedSettings {
}
