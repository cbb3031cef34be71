/*
 * Builds one of two composable bodies, chosen by kind. Kind 0 passes a composable lambda, which
 * wraps a kind-1 instance with the same source and state, to na0.d along with a value made from
 * Boolean.TRUE. Kind 1 emits a layout node whose modifier combines a remembered semantics block, a
 * position callback remembered per source, and an alpha of 0 when source cannot calculate its
 * position yet. It then sets the node's measure policy, composition locals, key hash and modifier,
 * and runs the content read from state as the node's children.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.ComposedModifierKt;

public final class ComposableLayoutContent implements Function2 {
   public final byte kind;
   public final cw2 source;
   public final State state;

   public ComposableLayoutContent(cw2 source, State state, byte kind) {
      this.kind = kind;
      this.source = source;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      State state = this.state;
      cw2 source = this.source;
      Composer composer = (Composer)composerArg;
      switch (kind) {
         case 0:
            int changed = ((Number)changedArg).intValue();
            // The body is skipped only when bits 0 and 1 equal 2, meaning nothing changed, and the
            // composer allows skipping.
            if ((changed & 3) != 2 || !composer.getSkipping()) {
               na0.d(
                  ec.b.a(Boolean.TRUE),
                  f22.i0(1022273628, new ComposableLayoutContent(source, state, (byte)1), composer),
                  composer,
                  56
               );
            } else {
               composer.skipToGroupEnd();
            }
            break;
         default:
            int changedFlags = ((Number)changedArg).intValue();
            if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
               // The rememberedValue calls consume slots in a fixed order: semantics, then
               // position, then policy. Adding, removing or reordering one shifts what the later
               // calls read.
               Object semanticsBlock = composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (semanticsBlock == empty) {
                  semanticsBlock = new SemanticsBlock((byte)10);
                  composer.updateRememberedValue(semanticsBlock);
               }

               Function1 semantics = (Function1)semanticsBlock;
               Modifier base = lf3.a(Modifier.Companion, false, semantics);
               boolean sourceChanged = composer.changedInstance(source);
               Object positionBlock = composer.rememberedValue();
               // The position callback is rebuilt only when the source instance changes, or on
               // first composition.
               if (sourceChanged || positionBlock == empty) {
                  positionBlock = new PositionCallback(source, (byte)0);
                  composer.updateRememberedValue(positionBlock);
               }

               Modifier positioned = na0.M(base, (Function1)positionBlock);
               float alpha;
               // Alpha is 0 while the position cannot be calculated, so the content is still laid
               // out but not drawn until it can be placed.
               if (source.getCanCalculatePosition()) {
                  alpha = 1.0F;
               } else {
                  alpha = 0.0F;
               }

               Modifier modifier = positioned;
               // The extra layer modifier is added only when alpha is not 1, so the visible case
               // keeps the shorter modifier chain.
               if (alpha != 1.0F) {
                  modifier = pz2.C(positioned, 0.0F, 0.0F, alpha, 0.0F, 0.0F, null, true, 1044475);
               }

               // Reading state here means a change to the content lambda recomposes this body.
               Function2 content = (Function2)state.getValue();
               Object policy = composer.rememberedValue();
               if (policy == empty) {
                  policy = ba.c;
                  composer.updateRememberedValue(policy);
               }

               p72 measurePolicy = (p72)policy;
               int keyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
               ComposeUiNode.Companion.getClass();
               // A new node is created while inserting, and the existing node is reused otherwise.
               // The setters below then apply to whichever node is current.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  composer.useNode();
               }

               // The node properties are set before content is invoked, so the children run on a
               // node that is fully configured, and endNode closes it.
               sr3.m(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
               sr3.m(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
               Integer boxedKeyHash = keyHash;
               sr3.m(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
               NodeUpdater.setCompositeKeyHashCode(composer);
               sr3.m(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
               content.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
      }

      return unit;
   }
}
