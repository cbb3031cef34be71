/*
 * Captures every argument of one ComposeHelper.layoutSlots call so that invoking it with a
 * Composer replays that call. The content, slot lambdas, colours, four long sizes and shape pass
 * through unchanged; only the flags are adjusted.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
   public final ComposableLambdaImpl modifier;
   public final Modifier style;
   public final Function2 headerSlot;
   public final Function2 bodySlot;
   public final long sizeX;
   public final long sizeY;
   public final long paddingA;
   public final long paddingB;
   public final int changedFlags;
   public final Function2 footerSlot;
   public final Function2 actionSlot;
   public final AppComponentHolderSlot colors;
   public final RequestConfig shape;
   public final FlowSource content;
   /**
    * Stored as a short, so only the low 16 bits of the int given to the constructor survive:
    * 0x10001 is stored as 1.
    */
   public final short defaultFlags;

   public ComposableInvoker(
      FlowSource content,
      ComposableLambdaImpl modifier,
      Modifier style,
      Function2 headerSlot,
      Function2 bodySlot,
      Function2 footerSlot,
      Function2 actionSlot,
      AppComponentHolderSlot colors,
      long sizeX,
      long sizeY,
      long paddingA,
      long paddingB,
      RequestConfig shape,
      int changedFlags,
      int defaultFlags
   ) {
      super();
      this.content = content;
      this.modifier = modifier;
      this.style = style;
      this.headerSlot = headerSlot;
      this.bodySlot = bodySlot;
      this.footerSlot = footerSlot;
      this.actionSlot = actionSlot;
      this.colors = colors;
      this.sizeX = sizeX;
      this.sizeY = sizeY;
      this.paddingA = paddingA;
      this.paddingB = paddingB;
      this.shape = shape;
      this.changedFlags = changedFlags;
      this.defaultFlags = (short)defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // Bit 1 is ORed in before ChangedFlags.update, so the value passed on differs from the
      // captured changedFlags; a captured 0 becomes update(1).
      int flags = ChangedFlags.update(this.changedFlags | 1);
      ComposeHelper.layoutSlots(
         this.content,
         this.modifier,
         this.style,
         this.headerSlot,
         this.bodySlot,
         this.footerSlot,
         this.actionSlot,
         this.colors,
         this.sizeX,
         this.sizeY,
         this.paddingA,
         this.paddingB,
         this.shape,
         composer,
         flags,
         this.defaultFlags
      );
      return Unit.INSTANCE;
   }
}
