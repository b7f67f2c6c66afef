package talrenex.calc;

/**
 * The context of one pass of valuations, handed down to every value that is worked out in it.
 */
public interface CalcContext {
}
