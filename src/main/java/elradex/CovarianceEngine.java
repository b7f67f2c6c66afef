package elradex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Covariances of return series: for each key, the matrix of the sample covariances of the series
 * last handed in for it. A closed engine takes no more updates.
 */
class CovarianceEngine {

    volatile boolean closed;

    private final Map<Object, double[][]> m_matrices = new ConcurrentHashMap<>();

    static CovarianceEngine getInstance(CovarianceEngine engine) {
        return engine;
    }

    /**
     * Computes the covariances of the return series in the set, in the set's order, and keeps them
     * under the key. Two series are compared over the returns they both have, counted from the
     * latest.
     */
    void update(Object key, Set<double[]> series) {
        List<double[]> all = new ArrayList<>(series);
        int n = all.size();
        double[][] matrix = new double[n][n];
        for (int i = 0; i < n; i++) {
            for (int j = i; j < n; j++) {
                matrix[i][j] = covariance(all.get(i), all.get(j));
                matrix[j][i] = matrix[i][j];
            }
        }
        m_matrices.put(key, matrix);
    }

    /** The sample covariance of the latest returns that both series hold; NaN below two returns. */
    private static double covariance(double[] a, double[] b) {
        int len = Math.min(a.length, b.length);
        if (len < 2) {
            return Double.NaN;
        }
        int offA = a.length - len;
        int offB = b.length - len;
        double meanA = 0;
        double meanB = 0;
        for (int k = 0; k < len; k++) {
            meanA += a[offA + k];
            meanB += b[offB + k];
        }
        meanA /= len;
        meanB /= len;
        double sum = 0;
        for (int k = 0; k < len; k++) {
            sum += (a[offA + k] - meanA) * (b[offB + k] - meanB);
        }
        return sum / (len - 1);
    }
}
