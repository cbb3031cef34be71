package unnamed;

/**
 * What one device sync ends with: a {@link PartialResult} (done, perhaps with more to fetch or
 * with data left out) or a {@link Failed}.
 */
public abstract sealed class ResultBase permits PartialResult, Failed {
}
