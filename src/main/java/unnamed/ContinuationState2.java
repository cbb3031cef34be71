/*
 * Keeps the locals of a suspended RecordFetcher.fetchRecords call between resumptions: the results
 * list, the resumed value and a flags word, all tied to the fetcher it resumes.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState2 extends ContinuationImpl {
    public ArrayList results;
    public Object value;
    public final RecordFetcher source;
    public int flags;

    public ContinuationState2(RecordFetcher sharedStateHolder, ContinuationImpl continuation2) {
        super(continuation2);
        this.source = sharedStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit of flags marks a resumption, as in Kotlin's generated state machines,
        // before fetchRecords is re-entered with this continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.source.fetchRecords(null, null, null, null, this);
    }
}
