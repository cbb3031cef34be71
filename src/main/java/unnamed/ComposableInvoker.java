package unnamed;

import kotlin.Unit;

/**
 * Deferred call to ComposeHelper.layoutSlots that replays the arguments captured at construction.
 */
public final class ComposableInvoker implements SuspendFunction2 {
   public final ComposableLambdaHolder modifier;
   public final Modifier2 style;
   public final SuspendFunction2 headerSlot;
   public final SuspendFunction2 bodySlot;
   public final long sizeX;
   public final long sizeY;
   public final long paddingA;
   public final long paddingB;
   public final int changedFlags;
   public final SuspendFunction2 footerSlot;
   public final SuspendFunction2 actionSlot;
   public final AppComponentHolderSlot colors;
   public final RequestConfig shape;
   public final FlowSource content;
   public final short defaultFlags;

   public ComposableInvoker(
      FlowSource content,
      ComposableLambdaHolder modifier,
      Modifier2 style,
      SuspendFunction2 headerSlot,
      SuspendFunction2 bodySlot,
      SuspendFunction2 footerSlot,
      SuspendFunction2 actionSlot,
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
      // defaultFlags is narrowed to a short, so bits above the low 16 are dropped.
      this.defaultFlags = (short)defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      ComposeContext composer = (ComposeContext)composerArg;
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
      // Layout happens as a side effect, and the only result is the unit value.
      return Unit.INSTANCE;
   }
}
