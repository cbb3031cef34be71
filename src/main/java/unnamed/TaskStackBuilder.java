/*
 * Collects intents in h and starts them as one stack through the context i. addParentStack fills h
 * from parent-activity metadata read by NavUtils, and startActivities launches them all at once.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NavUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable {
    public final ArrayList h = new ArrayList<>();
    public final Context i;

    public TaskStackBuilder(Context context) {
        this.i = context;
    }

    public final void addParentStack(ComponentName componentName) {
        Context context = this.i;
        ArrayList arrayList = this.h;
        int size = arrayList.size();
        try {
            for (Intent intent = NavUtils.getParentActivityIntent(context, componentName); intent != null; intent = NavUtils.getParentActivityIntent(context, intent.getComponent())) {
                // Each parent is inserted at the size h had on entry, which pushes nearer parents
                // back. Example: for A with parent B under root C, h gains C, then B.
                arrayList.add(size, intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    public final void startActivities() {
        ArrayList arrayList = this.h;

        // With nothing added, the message goes to v53.i and no activity starts.
        if (arrayList.isEmpty()) {
            v53.i("No intents added to TaskStackBuilder; cannot startActivities");
            return;
        }
        Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[0]);
        // The first slot gets a flagged copy, so the intent stored in h is left unchanged.
        intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);

        i.startActivities(intentArr, null);
    }

    @Override
    public final Iterator iterator() {
        return this.h.iterator();
    }
}
