package unnamed;

/**
 * One delivered result, as ResultCallback receives it. No file reads a member of it; its body is
 * not in the tree.
 */
public class ResultData {
}
