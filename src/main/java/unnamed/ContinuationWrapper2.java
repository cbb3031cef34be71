/*
 * Resumption state for WatchMusicWeatherSync.sendMusicState: invokeSuspend records the result,
 * sets the sign bit of labelBits and calls sendMusicState again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper2 extends ContinuationImpl {
    public final WatchMusicWeatherSync owner;
    public MusicSnapshot continuation;
    public Object result;
    public int labelBits;

    public ContinuationWrapper2(WatchMusicWeatherSync watchMusicWeatherSync, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = watchMusicWeatherSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.sendMusicState(this);
    }
}
