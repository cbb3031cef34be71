package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.Collections;

import kotlin.jvm.functions.Function4;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;

/** Compose and navigation members of this bag. */
public final class RepositoryKt {
   /** A column's default arrangement, under the names the columns pass it by. */
   public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
   public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
   public static final Arrangement.Vertical DEFAULT_SPACING = Arrangement.INSTANCE.getTop();

   /** A row's default arrangement, under the names the rows pass it by. */
   public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
   public static final Arrangement.Horizontal DEFAULT = Arrangement.INSTANCE.getStart();

   private RepositoryKt() {
   }

   /** composable&lt;route&gt;(): registers content as the destination of the route class, with the host's transitions. */
   public static void addRoute(NavGraphBuilder builder, KClass<?> route, Function4 content) {
      NavGraphBuilderKt.composable(builder, route, Collections.emptyMap(), Collections.emptyList(), null, null, null, null, null, content);
   }

   /** withContext(context) { block() }: runs the suspending block in the context and returns its result. */
   public static <T> Object withContext(kotlin.coroutines.CoroutineContext context,
         kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ?> block,
         kotlin.coroutines.Continuation<? super T> continuation) {
      return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
   }

   /** The home page's card (HomeScreen.kt's HomeCard): icon, title, a line below; a click runs onClick. */
   public static void homeCard(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String body, Function0 onClick,
         Composer composer, int changed) {
      HomeScreenKt.HomeCard(icon, title, body, onClick, composer, changed & 0xE);
   }
}
