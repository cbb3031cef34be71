/*
 * Builds a component name for WorkManager's SystemJobService in this app's package, taken from the
 * application context of the given context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {

  public final ComponentName componentName;

  static {
    LoggerFactory.tag("SystemJobInfoConverter");
  }

  public SystemJobInfoConverter(Context context, RecordFinder recordFinder) {
    Context applicationContext = context.getApplicationContext();
    this.componentName = new ComponentName(applicationContext, SystemJobService.class);
  }
}
