package unnamed;

/** The state a ContinuationJob is made with; no member of it is used, its body is not in the tree. */
public class JobState {
}
