package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function0;

/**
 * Binding 40: the Garmin assisted-GPS store. Its files live under the app's files directory
 * ("garmin-agps", made by MultiTask kind 26 from {@link #context}).
 */
public final class SettingsProvider {
   public final Context context;
   /**
    * The store's state as the Garmin panel shows it (its agps pair of lists). It starts empty: the
    * code gives no loading of the stored entries (their preference keys are not in the tree).
    */
   public final MutableStateFlow settings = StateFlowKt.MutableStateFlow(new Pair(CollectionsKt.emptyList(), CollectionsKt.emptyList()));

   public SettingsProvider(Context context) {
      this.context = context;
   }

   /**
    * The source a watch link answers the watch's assisted-GPS requests from: it gives the store's
    * directory (made when missing). The code names no file in it: which file serves a request is
    * the link's choice.
    */
   public final Function0<Object> g() {
      return () -> {
         File dir = new File(this.context.getFilesDir(), "garmin-agps");
         dir.mkdirs();
         return dir;
      };
   }
}
