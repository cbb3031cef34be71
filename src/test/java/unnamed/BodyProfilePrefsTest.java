/*
 * Checks BodyProfilePrefs in two ways. The body profile is range-checked both when saved and when
 * read back from its SharedPreferences, and the measurement system follows the default locale.
 * Each open() builds a fresh instance over the same app preferences with RegionInfo.DEFAULT, so a
 * later open sees what an earlier one wrote.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BodyProfilePrefsTest {
   final Context context = RuntimeEnvironment.getApplication();
   /**
    * Captured before any test changes the default, so restoreLocale can put it back for the tests
    * that follow in the same run.
    */
   final Locale savedLocale = Locale.getDefault();

   @After
   public void restoreLocale() {
      Locale.setDefault(savedLocale);
   }

   BodyProfilePrefs open() {
      return new BodyProfilePrefs(context, RegionInfo.DEFAULT);
   }

   @Test
   public void outOfRangeValuesAreDroppedOnSaveAndOnRead() {
      BodyProfilePrefs prefs = open();
      // 19.9 kg is 199 hg, under the 200 hg floor; 261 cm over 260; year 1899; 0 and 301 bpm.
      prefs.saveBodyProfile(new BodyMetrics(1899, 19.9, 261.0, 0, 301, Sex.MALE));
      // Sex survives while every numeric field out of range becomes null.
      assertEquals(new BodyMetrics(null, null, null, null, null, Sex.MALE), prefs.getBodyProfile());

      // A value written past the store (an older build) is dropped when the profile is read.
      prefs.prefs.edit().putFloat("body_profile_weight_kg", 401f).putFloat("body_profile_height_cm", 80f).commit();
      // A fresh instance, so the values go through the read-side checks.
      BodyMetrics read = open().getBodyProfile();
      assertNull(read.weightKg);
      assertEquals(80.0, read.heightCm, 0.0);
   }

   @Test
   public void unitsFollowTheLocaleExtensionThenTheRegion() {
      // The Unicode locale extension "ms-metric" overrides the US region, which on its own gives
      // imperial.
      Locale.setDefault(Locale.forLanguageTag("en-US-u-ms-metric"));
      assertEquals(UnitSystem.METRIC, open().getMeasurementSystem());
      Locale.setDefault(Locale.forLanguageTag("en-US"));
      assertEquals(UnitSystem.IMPERIAL, open().getMeasurementSystem());
      Locale.setDefault(Locale.forLanguageTag("de-DE"));
      // With no extension, the region decides again.
      assertEquals(UnitSystem.METRIC, open().getMeasurementSystem());
   }
}
