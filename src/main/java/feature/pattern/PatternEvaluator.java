package feature.pattern;

/**
 * A parsed expression. Evaluating it gives its values, the first being "true" or "false" for a
 * condition; null when it cannot be evaluated.
 */
public interface PatternEvaluator {
    String[] evaluate(Resolver resolver);
}
