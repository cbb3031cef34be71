package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * kind 0 hosts a new kind 1 instance as its content; any other kind builds the laid-out node.
 */
public final class ComposableLayoutContent implements Function2 {
   public final byte kind;
   public final cw2 source;
   public final uc2 state;

   public ComposableLayoutContent(cw2 source, uc2 state, byte kind) {
      this.kind = kind;
      this.source = source;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      uc2 state = this.state;
      cw2 source = this.source;
      Composer composer = (Composer)composerArg;
      switch (kind) {
         case 0:
            int changed = ((Number)changedArg).intValue();
            // Runs unless changed & 3 equals 2; bit 0 is passed through.
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               na0.d(
                  ec.b.a(Boolean.TRUE),
                  f22.i0(1022273628, new ComposableLayoutContent(source, state, (byte)1), composer),
                  composer,
                  56
               );
            } else {
               composer.Q();
            }
            break;
         default:
            int changedFlags = ((Number)changedArg).intValue();
            if (composer.N(changedFlags & 1, (changedFlags & 3) != 2)) {
               // Created once and cached in the composer slot; it never depends on source.
               Object semanticsBlock = composer.K();
               WorkSpecMigration empty = g30.a;
               if (semanticsBlock == empty) {
                  semanticsBlock = new SemanticsBlock((byte)10);
                  composer.f0(semanticsBlock);
               }

               Function1 semantics = (Function1)semanticsBlock;
               ea2 base = lf3.a(ba2.a, false, semantics);
               boolean sourceChanged = composer.h(source);
               Object positionBlock = composer.K();
               // Rebuilt only when source changes, so the callback always captures the current
               // source.
               if (sourceChanged || positionBlock == empty) {
                  positionBlock = new PositionCallback(source, (byte)0);
                  composer.f0(positionBlock);
               }

               ea2 positioned = na0.M(base, (Function1)positionBlock);
               float alpha;
               // While the position can't be calculated, alpha 0 keeps the content laid out but
               // invisible. At alpha 1 the extra layer is skipped entirely.
               if (source.getCanCalculatePosition()) {
                  alpha = 1.0F;
               } else {
                  alpha = 0.0F;
               }

               ea2 modifier = positioned;
               if (alpha != 1.0F) {
                  modifier = pz2.C(positioned, 0.0F, 0.0F, alpha, 0.0F, 0.0F, null, true, 1044475);
               }

               // Read from state on each composition, so assigning a new content lambda recomposes
               // this node.
               Function2 content = (Function2)state.getValue();
               Object policy = composer.K();
               if (policy == empty) {
                  policy = ba.c;
                  composer.f0(policy);
               }

               p72 measurePolicy = (p72)policy;
               int keyHash = Long.hashCode(composer.U);
               ss2 locals = composer.l();
               ea2 materialized = bp4.N(composer, modifier);
               b30.d.getClass();
               composer.Z();
               if (composer.T) {
                  composer.k(vw1.W);
               } else {
                  composer.i0();
               }

               sr3.m(g7.H, composer, measurePolicy);
               sr3.m(g7.G, composer, locals);
               Integer boxedKeyHash = keyHash;
               sr3.m(g7.I, composer, boxedKeyHash);
               sr3.h(composer);
               sr3.m(g7.F, composer, materialized);
               // Content is invoked only after every node property above has been set.
               content.invoke(composer, 0);
               composer.p(true);
            } else {
               composer.Q();
            }
      }

      return unit;
   }
}
