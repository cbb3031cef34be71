/*
 * Forwards each change in the platform's active media sessions to a MediaSessionTracker; a null
 * list from the platform becomes an empty list, so updateSessions always receives a non-null list.
 */
package unnamed;

import kotlin.collections.EmptyList;
import android.media.session.MediaSessionManager;

import java.util.List;

public final class ActiveSessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MediaSessionTracker tracker;

    public ActiveSessionsListener(MediaSessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        this.tracker.updateSessions(list);
    }
}
