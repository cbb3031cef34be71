package unnamed;

/**
 * What DependencyProvider kind 1 reads as recordingStoreProvider and hands RecordingViewModel.
 * None of the graph's unnamed bindings (16, 93-96) takes arguments that fit it and nothing reads
 * a member of it yet, so it carries nothing.
 */
public final class RecordingStore {
}
