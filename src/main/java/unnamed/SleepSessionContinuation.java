/*
 * Holds the locals of a suspended WearOsHealthSync.buildSleepSessions call: iterator, current
 * sleep session, its record id, data source and loop index. invokeSuspend stores the resumed
 * value, sets state's high bit and re-enters buildSleepSessions with itself.
 */
package unnamed;

import androidx.health.connect.client.records.SleepSessionRecord;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SleepSessionContinuation extends ContinuationImpl {
    public int index;
    public Iterator iterator;
    public final WearOsHealthSync owner;
    public String recordId;
    public SleepSessionRecord sleepSession;
    public DataSource dataSource;
    public int state;
    public Object result;

    public SleepSessionContinuation(WearOsHealthSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.buildSleepSessions(null, null, null, this);
    }
}
