package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend process step over a time range that FlagContinuation resumes: process is
 * re-entered with the frame, which holds the saved start and end times.
 */
public interface FlowOwner {
   Object process(long startTime, long endTime, Continuation continuation);
}
