/*
 * Stateless shared goal whose string form is the fixed text UnknownGoal().
 */
package unnamed;

public final class UnknownGoal extends CompletionGoal {
    public static final UnknownGoal INSTANCE = new UnknownGoal();

    @Override
    public String toString() {
        return "UnknownGoal()";
    }
}
