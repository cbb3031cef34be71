package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The formatter's default unit override and the ThrowHelpers joins it and its neighbours use. */
public class UnitAndThrowHelpersTest {
   @Test
   public void defaultUnitOverrideLeavesWeightToTheProfile() {
      assertNull(new DefaultUnitCache((byte) 6).invoke(UnitKind.WEIGHT));
   }

   @Test
   public void defaultUnitOverrideRejectsAKeyThatIsNoUnitKind() {
      assertThrows(ClassCastException.class, () -> new DefaultUnitCache((byte) 6).invoke("weight"));
   }

   @Test
   public void failAndUnreachableThrowNoWhenBranchMatched() {
      assertThrows(kotlin.NoWhenBranchMatchedException.class, ThrowHelpers::fail);
      assertThrows(kotlin.NoWhenBranchMatchedException.class, ThrowHelpers::unreachable);
      assertThrows(kotlin.NoWhenBranchMatchedException.class, ThrowHelpers::noWhenBranchMatched);
   }

   @Test
   public void failWithMessageIsKotlinsError() {
      IllegalStateException e = assertThrows(IllegalStateException.class, () -> ThrowHelpers.fail("bad"));
      assertEquals("bad", e.getMessage());
   }

   @Test
   public void srgbCurvesOfKinds3And4AreInverses() {
      ThrowHelpers encode = new ThrowHelpers((byte) 3);
      ThrowHelpers decode = new ThrowHelpers((byte) 4);
      assertEquals(0.735, encode.invoke(0.5), 0.001);
      assertEquals(0.5, decode.invoke(encode.invoke(0.5)), 1e-9);
      assertEquals(-0.735, encode.invoke(-0.5), 0.001);
   }

   @Test
   public void colorMathForwardsToComposeAndRoundTrips() {
      double linear = ColorMath.applyTransfer(ColorMath.primaryParams, 0.5);
      assertEquals(0.214, linear, 0.001);
      assertEquals(0.5, ColorMath.applyInverseTransfer(ColorMath.primaryParams, linear), 1e-9);
      double curve = ColorMath.applyCurveTransfer(ColorMath.secondaryParams, 0.5);
      assertEquals(0.5, ColorMath.applyInverseCurveTransfer(ColorMath.secondaryParams, curve), 1e-6);
   }

   @Test
   public void identityEasingKeepsTheFraction() {
      assertEquals(0.25f, new ThrowHelpers((byte) 0).transform(0.25f), 0f);
   }
}
