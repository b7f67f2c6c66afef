package jcolumn.bondanalytic;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Orders bond ratings by credit quality, best first, on the scale of the rating agency; a rating
 * that the scale does not hold sorts last.
 */
public class MoodyRatingComparator implements Comparator<String> {

    /** The rating agencies with their scales, best rating first. */
    public enum Agency {
        MOODY("Aaa", "Aa1", "Aa2", "Aa3", "A1", "A2", "A3", "Baa1", "Baa2", "Baa3", "Ba1", "Ba2", "Ba3", "B1", "B2",
                "B3", "Caa1", "Caa2", "Caa3", "Ca", "C"),
        FITCH("AAA", "AA+", "AA", "AA-", "A+", "A", "A-", "BBB+", "BBB", "BBB-", "BB+", "BB", "BB-", "B+", "B", "B-",
                "CCC+", "CCC", "CCC-", "CC", "C", "D");

        private final String[] m_ratings;

        Agency(String... ratings) {
            m_ratings = ratings;
        }

        /** The agency's ratings, best first. */
        public String[] sortedRatings() {
            return m_ratings.clone();
        }
    }

    private final List<String> m_scale;

    public MoodyRatingComparator() {
        m_scale = Arrays.asList(Agency.MOODY.m_ratings);
    }

    @Override
    public int compare(String a, String b) {
        return Integer.compare(rank(a), rank(b));
    }

    private int rank(String rating) {
        int index = m_scale.indexOf(rating);
        return index < 0 ? m_scale.size() : index;
    }
}
