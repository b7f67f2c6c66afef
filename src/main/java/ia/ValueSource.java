package ia;

/**
 * Where an account calculator of the analytics takes its account values from; the calculator's
 * owner supplies it.
 */
public interface ValueSource {
}
