package calvarel.ia;

/**
 * A value as a function of the underlying price.
 */
interface ScanFunction {

    double evaluate(double x);
}
