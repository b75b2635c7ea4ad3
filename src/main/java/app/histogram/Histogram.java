/*
 * Keeps fixed-size count and score arrays, plus static helpers that either move one count
 * according to the scores or test whether four counts are balanced.
 */
package app.histogram;

import ca.p_2;

public abstract class Histogram extends p_2 {

    public final int[] smallCounts = new int[4];
    public final int[] bins = new int[8];

    public final float[] smallScores = new float[4];
    public final float[] scores = new float[4];

    /**
     * Sized from bins, so bins must stay declared above this line; each half holds 4 slots.
     */
    public final int[] firstHalf = new int[bins.length / 2];
    public final int[] secondHalf = new int[bins.length / 2];

    /**
     * On ties the first index with the minimum score wins. counts must be non-empty and scores at
     * least as long as counts.
     */
    public static void decrementLowest(int[] counts, float[] scores) {
        int idx = 0;
        float min = scores[0];
        for (int i = 1; i < counts.length; i++) {
            float score = scores[i];
            if (score < min) {
                min = score;
                idx = i;
            }
        }
        counts[idx]--;
    }

    /**
     * Same scan for the maximum score, again keeping the earliest index on ties.
     */
    public static void incrementHighest(int[] counts, float[] scores) {
        int idx = 0;
        float max = scores[0];
        for (int i = 1; i < counts.length; i++) {
            float score = scores[i];
            if (score > max) {
                max = score;
                idx = i;
            }
        }
        counts[idx]++;
    }

    /**
     * Example: {4,4,1,1} gives 8/10 = 0.8, which is inside the range, and max 4 < 1*10, so the
     * result is true.
     */
    public static boolean isBalancedCounts(int[] counts) {
        int sum0 = counts[0] + counts[1];
        int sum1 = sum0 + counts[2] + counts[3];
        float ratio = sum0 / (float) sum1;

        // the first two counts must make up a fixed share of the total (also rejects NaN)
        if (!(ratio >= 0.7916667f && ratio <= 0.89285713f)) {
            return false;
        }

        // the largest count may not be ten times the smallest or more
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int count : counts) {
            if (count > max) max = count;
            if (count < min) min = count;
        }
        return max < min * 10;
    }

}
