/*
 * Goal holding a step count, equal to another StepsGoal with the same count.
 */
package unnamed;

public final class StepsGoal extends GoalBase {
    public final int steps;

    public StepsGoal(int steps) {
        this.steps = steps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepsGoal)) {
            return false;
        }
        int otherSteps = ((StepsGoal) other).steps;
        return this.steps == otherSteps;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself; for example StepsGoal(8000) hashes to 8000.
        return this.steps;
    }

    @Override
    public final String toString() {
        return Messages.concatInt(this.steps, "StepsGoal(steps=", ")");
    }
}
