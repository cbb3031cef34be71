/*
 * Mutable record for one service component: its ComponentName, the side-channel connection once
 * set, a bound flag, a queue of pending commands and a retry counter.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class ConnectionRecord {
    public INotificationSideChannel connection;
    public final ComponentName componentName;
    public boolean bound = false;
    public final ArrayDeque pendingCommands = new ArrayDeque();
    public int retryCount = 0;

    public ConnectionRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}
