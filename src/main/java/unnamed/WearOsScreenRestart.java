/*
 * Calls WearOsSettingsUi.WatchSettingsScreen again with the arguments captured at construction, so
 * that a restart of the composition reproduces the same call with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** WatchSettingsScreen's restart with the same arguments (MultiScreenLambda kind 4's job). */
public final class WearOsScreenRestart implements Function2<Composer, Integer, Unit> {
   private final AccountItem account;
   private final ConnectionChecker connectionChecker;
   private final Function0 onSync;
   private final ValueCallback onClick;
   private final RespiratoryViewModel viewModel;
   private final ComposableLambdaImpl content;
   /**
    * The caller's changed bitmask, kept so that the restarted call gets the same flags as the
    * first one.
    */
   private final int changed;

   public WearOsScreenRestart(AccountItem account, ConnectionChecker connectionChecker, Function0 onSync, ValueCallback onClick,
         RespiratoryViewModel viewModel, ComposableLambdaImpl content, int changed) {
      this.account = account;
      this.connectionChecker = connectionChecker;
      this.onSync = onSync;
      this.onClick = onClick;
      this.viewModel = viewModel;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public Unit invoke(Composer composer, Integer ignored) {
      // OR-ing in bit 1 marks the call as forced, so the screen recomposes even when the arguments
      // compare equal.
      WearOsSettingsUi.WatchSettingsScreen(this.account, this.connectionChecker, this.onSync, this.onClick, this.viewModel, this.content,
            composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
