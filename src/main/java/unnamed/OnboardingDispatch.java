package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The NavHost's graph builder of OnboardingScreenKt.ConnectedScreen: the app's route table
 * (HandlerSwitch's kind 0, moved here; HandlerSwitch's case calls it). It takes the controller the
 * route bodies navigate with, the primary action (the host's close action), the context action
 * (Health Connect's settings) and the weight formatter. The routes whose bodies the tree does not
 * hold yet (NavScreen, NavCallbackScreen, WatchScreens' detail and scan bodies, FlowUtils.aboutContent, the setup and
 * profile bodies) are still listed in HandlerSwitch's case 0.
 */
public final class OnboardingDispatch implements Function1<NavGraphBuilder, Unit> {
   public final NavHostController navController;
   public final Function0 onNavigate;
   public final Function0 contextAction;
   public final WeightFormatter weightFormatter;
   public final byte kind;

   public OnboardingDispatch(NavHostController navController, Function0 onNavigate, Function0 contextAction,
         WeightFormatter weightFormatter, byte kind) {
      this.navController = navController;
      this.onNavigate = onNavigate;
      this.contextAction = contextAction;
      this.weightFormatter = weightFormatter;
      this.kind = kind;
   }

   @Override
   public Unit invoke(NavGraphBuilder builder) {
      if (this.kind != 0) {
         throw new IllegalArgumentException("OnboardingDispatch kind " + this.kind);
      }
      NavHostController destination = this.navController;
      Function0 primaryAction = this.onNavigate;
      Function0 secondaryAction = this.contextAction;
            // Throws NullPointerException at once if no builder is passed.
            builder.getClass();
            // Each route is registered on the builder keyed by its route class. Several screens
            // share destination and secondaryAction.
            ConditionalAction homeAction = new ConditionalAction(primaryAction, destination, secondaryAction);
            ComposableLambdaImpl homeContent = new ComposableLambdaImpl(478258384, true, homeAction);
            RepositoryKt.addRoute(builder, RecordTypes.classOf(Home.class), homeContent);
            RepositoryKt.addRoute(builder, RecordTypes.classOf(OnboardingDestination.class),
                  new ComposableLambdaImpl(-1230561297, true, new OnboardingRoute(destination)));
            // The app's settings page (its route is absent from the first commit's table).
            RepositoryKt.addRoute(builder, RecordTypes.classOf(Settings.class),
                  new ComposableLambdaImpl(1268304512, true, new SettingsRoute(destination, secondaryAction)));
            RepositoryKt.addRoute(builder, RecordTypes.classOf(ConnectedAppsRoute.class),
                  new ComposableLambdaImpl(1268304513, true, new ConnectedAppsRouteContent()));
            // The watch settings route shows the Garmin panel (the table's NavScreen kind 2).
            RepositoryKt.addRoute(builder, RecordTypes.classOf(WatchSettingsRoute.class),
                  new ComposableLambdaImpl(1873794148, true, new GarminPanelRoute()));
            ComposableLambdaImpl watchDataContent = WatchScreens.dataContent;
            RepositoryKt.addRoute(builder, RecordTypes.classOf(WatchData.class), watchDataContent);
            // The watch list (NavScreen(nav, 0) in the first commit's table, whose body the tree does not hold).
            RepositoryKt.addRoute(builder, RecordTypes.classOf(DevicesRoute.class),
                  new ComposableLambdaImpl(1268304515, true, new WatchesRoute(destination)));
            // Sending a point to a watch (a shared link or text opens it; absent from the first commit's table).
            RepositoryKt.addRoute(builder, RecordTypes.classOf(WatchSendPoint.class),
                  new ComposableLambdaImpl(1268304514, true, new SendPointRoute(destination)));
            // The body profile page (the table's `(formatter, 2)` body, in its own class).
            RepositoryKt.addRoute(builder, RecordTypes.classOf(ProfileRoute.class),
                  new ComposableLambdaImpl(1837996683, true, new ProfileRouteContent(this.weightFormatter)));
            // A stored watch's detail page (WatchScreens.detailContent in the first commit's table).
            RepositoryKt.addRoute(builder, RecordTypes.classOf(WatchDetailRoute.class),
                  new ComposableLambdaImpl(1268304516, true, new WatchDetailRouteContent(destination)));
            // A watch's alarms page (ScreenHelpers.AlarmsScreen's glue in AlarmsRoute; absent from the first commit's table).
            RepositoryKt.addRoute(builder, RecordTypes.classOf(WatchAlarms.class),
                  new ComposableLambdaImpl(1268304517, true, new AlarmsRoute()));
            // The scales page and the stored scale's settings (absent from the first commit's table).
            RepositoryKt.addRoute(builder, RecordTypes.classOf(ScalesRoute.class),
                  new ComposableLambdaImpl(1268304519, true, new ScalesRouteContent(destination)));
            RepositoryKt.addRoute(builder, RecordTypes.classOf(ScaleSettingsRoute.class),
                  new ComposableLambdaImpl(1268304520, true, new ScaleSettingsRouteContent(destination)));
      return Unit.INSTANCE;
   }
}
