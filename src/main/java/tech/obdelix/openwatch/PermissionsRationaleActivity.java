/*
 * Shows a Compose rationale screen, built from RationaleContent, edge to edge. The platform
 * onCreate runs before content is set, and the activity uses no component wiring.
 */
package tech.obdelix.openwatch;

import android.os.Bundle;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import unnamed.ComposeHost;
import androidx.activity.EdgeToEdge;
import unnamed.RationaleContent;
import unnamed.SimpleBaseActivity;

public final class PermissionsRationaleActivity extends SimpleBaseActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      RationaleContent content = new RationaleContent(this, (byte)2);
      ComposeHost.setContent(this, new ComposableLambdaImpl(1850152006, true, content));
   }

   public static final int defaultFlag = 0;
}
