/*
 * Immutable value that pairs an endurance score with the instant it applies to, compared and
 * hashed on both fields.
 */
package unnamed;

import java.time.Instant;

public final class EnduranceScore {

    public final Instant time;
    public final int score;

    public EnduranceScore(int score, Instant time) {
        this.time = time;
        this.score = score;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof EnduranceScore)) {
                return false;
            } else {
                EnduranceScore enduranceScore = (EnduranceScore) obj;
                // Equality needs both the instant and the score to match; time must be non-null,
                // because equals and hashCode call methods on it.
                return this.time.equals(enduranceScore.time) && this.score == enduranceScore.score;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash combines both fields, consistent with equals.
        return Integer.hashCode(score) + this.time.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "FitEnduranceScore(time=" + this.time + ", score=" + this.score + ")";
    }
}
