/*
 * Measures the text held in a TextState for Compose layout. measure first tries to reuse the
 * paragraph from the last layout when every layout-affecting input and the relevant constraints
 * match; otherwise it lays out a new paragraph from the intrinsics cache. When the resulting
 * layout differs from the previous one, it is published into the state, passed to resultCallback
 * and applied through TextUpdater. Under focus, with a collapsed selection and changed text, a
 * request is also launched on the coroutine scope. Each measure records the single-line height and
 * reports the first and last baselines.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import androidx.compose.ui.text.TextStyle;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TextMeasurePolicy implements LayoutMeasurer {
   public final TextState state;
   public final Request scope;
   public final StateHolder stateHolder;
   public final CoroutineScope coroutineScope;
   public final Function1 resultCallback;
   public final EditValue updater;
   public final TextIndexer bounds;
   public final Size2 density;
   public final RequestDispatcher coroutineContext;
   public final int maxLines;

   public TextMeasurePolicy(TextState state, Request scope, StateHolder stateHolder, CoroutineScope coroutineScope, Function1 resultCallback, EditValue updater, TextIndexer bounds, Size2 density, RequestDispatcher coroutineContext, int maxLines) {
      super();
      this.state = state;
      this.scope = scope;
      this.stateHolder = stateHolder;
      this.coroutineScope = coroutineScope;
      this.resultCallback = resultCallback;
      this.updater = updater;
      this.bounds = bounds;
      this.density = density;
      this.coroutineContext = coroutineContext;
      this.maxLines = maxLines;
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, List list, int height) {
      TextState state = this.state;
      state.selection.layoutIntrinsics(scope.getLayoutDirection());
      LayoutCache cache = (LayoutCache) state.selection.intrinsics;
      if (cache != null) {
         return AndroidUtils.roundUp(cache.maxWidth());
      } else {
         CoroutineLog.reportError("layoutIntrinsics must be called first");
         return 0;
      }
   }

   @Override
   public final MeasuredLayout measure(MeasureScope2 measureScope, List list, long constraints) {
      TextState state = this.state;
      WindowState snapshot = DensityScope.current();
      Function1 readObserver;
      if (snapshot != null) {
         readObserver = snapshot.readObserver();
      } else {
         readObserver = null;
      }

      // currentLayout is read after DensityScope.enter, and the previous scope is restored in
      // finally, even if currentLayout throws.
      WindowState previousSnapshot = DensityScope.enter(snapshot);

      LayoutSnapshot current;
      try {
         current = state.currentLayout();
      } finally {
         DensityScope.restore(snapshot, previousSnapshot, readObserver);
      }

      TextLayout previous = null;
      if (current != null) {
         previous = current.layout;
      }

      SelectionState selection = state.selection;
      WritingDirection layoutDirection = measureScope.getLayoutDirection();

      boolean softWrap = selection.softWrap;
      TextLayout layout = null;
      // Reuse the previous paragraph when nothing that affects layout has changed
      if (previous != null) {
         TextBlock cachedBlock = previous.paragraph;
         ParagraphSpec cachedSpec = previous.input;
         TextInput text = (TextInput)selection.text;
         TextStyle style = (TextStyle)selection.style;
         List placeholders = (List)selection.placeholders;
         Size2 textDensity = (Size2)selection.density;
         FontSettings fontResolver = (FontSettings)selection.fontResolver;
         // A paragraph whose source is stale is never reused.
         if (!cachedBlock.source.isStale()) {
            TextInput cachedText = cachedSpec.text;
            long cachedConstraints = cachedSpec.constraints;
            // The cached spec must also have been made with unlimited lines, overflow 1 and the
            // same minimum width; unlimited lines and overflow 1 are the values every fresh layout
            // below uses.
            if (Utils.areEqual(cachedText, text) && cachedSpec.style.sameLayout(style) && Utils.areEqual(cachedSpec.placeholders, placeholders) && cachedSpec.maxLines == Integer.MAX_VALUE && cachedSpec.softWrap == softWrap && cachedSpec.overflow == 1 && Utils.areEqual(cachedSpec.density, textDensity) && cachedSpec.layoutDirection == layoutDirection && Utils.areEqual(cachedSpec.fontResolver, fontResolver) && ConstraintBits.minWidth(constraints) == ConstraintBits.minWidth(cachedConstraints)) {
               boolean sizeMatches = true;
               // Without soft wrap only the minimum width has to match. With soft wrap, the
               // maximum width and height must match too, because the fresh path then takes its
               // width bound from the constraints' maximum width.
               if (softWrap) {
                  boolean boundsMatch = false;
                  if (ConstraintBits.maxWidth(constraints) == ConstraintBits.maxWidth(cachedConstraints) && ConstraintBits.maxHeight(constraints) == ConstraintBits.maxHeight(cachedConstraints)) {
                     boundsMatch = true;
                  }
                  sizeMatches = boundsMatch;
               }

               if (sizeMatches) {
                  TextInput specText = cachedSpec.text;
                  TextStyle specStyle = (TextStyle)selection.style;
                  List specPlaceholders = cachedSpec.placeholders;
                  int specMaxLines = cachedSpec.maxLines;
                  boolean specSoftWrap = cachedSpec.softWrap;
                  int specOverflow = cachedSpec.overflow;
                  Size2 specDensity = cachedSpec.density;
                  WritingDirection specDirection = cachedSpec.layoutDirection;
                  FontSettings specFonts = cachedSpec.fontResolver;
                  // The new spec keeps the cached inputs but takes the current style and the new
                  // constraints.
                  ParagraphSpec spec = new ParagraphSpec(specText, specStyle, specPlaceholders, specMaxLines, specSoftWrap, specOverflow, specDensity, specDirection, specFonts, constraints);
                  int cachedWidth = AndroidUtils.roundUp(cachedBlock.width);
                  // The cached block size is packed with the width in the high 32 bits and the
                  // height in the low 32 bits, then clamped to the constraints: a block of 120.3
                  // by 40.0 becomes 121 by 40.
                  long cachedSize = ConstraintMath.constrain(constraints, AndroidUtils.roundUp(cachedBlock.height) & 4294967295L | (long)cachedWidth << 32);
                  layout = new TextLayout(spec, cachedBlock, cachedSize);
               }
            }
         }
      }

      if (layout == null) {
         selection.layoutIntrinsics(layoutDirection);
         // The width bound is unlimited unless soft wrap is on and the constraints bound the
         // width.
         int minWidth = ConstraintBits.minWidth(constraints);
         int maxWidth = Integer.MAX_VALUE;
         if (softWrap && ConstraintBits.hasBoundedWidth(constraints)) {
            maxWidth = ConstraintBits.maxWidth(constraints);
         }

         // When min and max differ, the text's own width is clamped between them: min 0, max 300
         // and an intrinsic width of 180.2 give 181, while 400 would give 300. Without soft wrap
         // max is Integer.MAX_VALUE, so the width is the intrinsic width, but never less than min.
         if (minWidth != maxWidth) {
            LayoutCache intrinsics = (LayoutCache)selection.intrinsics;
            if (intrinsics == null) {
               CoroutineLog.reportError("layoutIntrinsics must be called first");
               // Returning null here means no layout is produced for this pass.
               return null;
            }

            maxWidth = NumberBounds.coerceIn(AndroidUtils.roundUp(intrinsics.maxWidth()), minWidth, maxWidth);
         }

         LayoutCache intrinsics = (LayoutCache)selection.intrinsics;
         if (intrinsics == null) {
            CoroutineLog.reportError("layoutIntrinsics must be called first");
            return null;
         }

         // The paragraph may take any width up to maxWidth and any height up to the constraints'
         // maximum height.
         long blockConstraints = ComposeHelper.makeConstraints(0, maxWidth, 0, ConstraintBits.maxHeight(constraints));

         TextBlock block = new TextBlock(intrinsics, blockConstraints, Integer.MAX_VALUE, 1);
         long blockSize = ConstraintMath.constrain(constraints, (long)AndroidUtils.roundUp(block.width) << 32 | AndroidUtils.roundUp(block.height) & 4294967295L);
         TextInput text = (TextInput)selection.text;
         TextStyle style = (TextStyle)selection.style;
         List placeholders = (List)selection.placeholders;
         boolean wrap = selection.softWrap;
         Size2 textDensity = (Size2)selection.density;
         FontSettings fontResolver = (FontSettings)selection.fontResolver;
         ParagraphSpec spec = new ParagraphSpec(text, style, placeholders, Integer.MAX_VALUE, wrap, 1, textDensity, layoutDirection, fontResolver, constraints);
         layout = new TextLayout(spec, block, blockSize);
      }

      // Unpacks the size: the width comes from the high 32 bits and the height from the low 32
      // bits.
      long size = layout.size;
      Number number = (int)(size >> 32);
      Number number1 = (int)(size & 4294967295L);
      int intValue = number.intValue();
      int intValue1 = number1.intValue();
      TextBlock paragraph = layout.paragraph;
      paragraph.source.isStale();
      // An equal layout skips publishing, the callback and TextUpdater, so repeated measures with
      // unchanged inputs only refresh the line height.
      if (!Utils.areEqual(previous, layout)) {
         FontScale scale = null;
         if (current != null) {
            // The new snapshot keeps the previous scale, or null on the first layout.
            scale = current.scale;
         }

         LayoutSnapshot updated = new LayoutSnapshot(layout, scale);
         state.layoutState.setValue(updated);
         state.dirty = false;
         Request request = this.scope;
         if (request.isEnabled() && request.isAttached() && ((ActiveStateHolder)this.stateHolder).isActive() && LineOffset.isCollapsed(((LineOffset)state.selectionStartState.getValue()).value) && LineOffset.isCollapsed(((LineOffset)state.selectionEndState.getValue()).value) && state.hasFocus()) {
            ParagraphSpec previousSpec;
            TextInput previousText;
            // With no previous layout, previousText is null, so the first layout with non-null
            // text counts as changed.
            if (previous != null && (previousSpec = previous.input) != null) {
               previousText = previousSpec.text;
            } else {
               previousText = null;
            }

            if (!Utils.areEqual(previousText, layout.input.text)) {
               RequestDispatcher dispatcher = this.coroutineContext;
               Runnable2 task = new Runnable2(request, dispatcher, null, (byte)16);
               Coroutines.launch(this.coroutineScope, null, null, task, 3);
            }
         }

         // The callback sees the new layout before TextUpdater.apply runs.
         this.resultCallback.accept(layout);
         TextUpdater.apply(state, this.updater, this.bounds);
      }

      int lineHeight = 0;
      // Only single-line fields record a line height; the others store 0, which is still converted
      // through toDp.
      if (this.maxLines == 1) {
         lineHeight = AndroidUtils.roundUp(paragraph.getLineHeight(0));
      }

      float lineHeightDp = this.density.toDp(lineHeight);
      // Written on every measure, even when the layout itself was unchanged.
      state.lineHeightState.setValue(new Scale(lineHeightDp));

      Pair[] baselines = new Pair[2];
      BaselineKey firstKey = Alignments.firstBaseline;
      // Baselines are rounded to the nearest pixel: 12.5 becomes 13.
      Integer firstValue = Math.round(layout.firstBaseline);
      baselines[0] = new Pair(firstKey, firstValue);
      BaselineKey lastKey = Alignments.lastBaseline;
      Integer lastValue = Math.round(layout.lastBaseline);
      baselines[1] = new Pair(lastKey, lastValue);

      return measureScope.layout(intValue, intValue1, MapBuilders.mapOf(baselines), new SpaceArrangement((byte)14));
   }
}
