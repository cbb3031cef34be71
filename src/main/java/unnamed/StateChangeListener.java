/*
 * Callback that receives a WorkManager WorkGenerationalId together with a boolean flag.
 */
package unnamed;

import androidx.work.impl.model.WorkGenerationalId;

public interface StateChangeListener {
    void onChanged(WorkGenerationalId domainModel, boolean isModified);
}
