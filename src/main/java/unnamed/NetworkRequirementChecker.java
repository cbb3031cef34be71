/*
 * A c50 built over a ConnectivityManager. a tells whether a kp4 needs it. b returns a kt flow
 * whose producer i is built from g and this checker, with SUSPEND overflow and the empty coroutine
 * context.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.coroutines.EmptyCoroutineContext;

import android.net.ConnectivityManager;

public final class NetworkRequirementChecker implements c50 {
    public final ConnectivityManager connectivityManager;

    @Override
    public final boolean a(kp4 kp) {
        // Only a null kp.j.a() together with kg2.NOT_REQUIRED gives false; every other case gives
        // true.
        if (kp.j.a() == null) {
            if (kp.j.a == kg2.NOT_REQUIRED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final kt b(g50 g) {
        // getClass throws NullPointerException when g is null, before any flow is built.
        g.getClass();
        i producer = new i(g, this, null, (byte) 27);
        BufferOverflow bufferPolicy = BufferOverflow.SUSPEND;
        EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        kt channelFlowBuilder = new kt(producer, coroutineContext, -2, bufferPolicy);
        return channelFlowBuilder;
    }

    public NetworkRequirementChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
