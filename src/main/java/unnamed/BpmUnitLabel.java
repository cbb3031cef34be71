package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import kotlin.Pair;

import tech.obdelix.openwatch.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * The formatter's heart-rate unit label in the current default locale (MultiTask kind 9, moved
 * here): the localized context is kept in the LocaleProvider's cache with its locale.
 */
public final class BpmUnitLabel implements FlowSource {
   public final LocaleProvider obj;

   public BpmUnitLabel(LocaleProvider localeProvider) {
      this.obj = localeProvider;
   }

   @Override
   public final Object invoke() {
      LocaleProvider obj = this.obj;
                Locale locale = Locale.getDefault();
                Pair durationPair = (Pair) ((LocaleProvider) obj).cache;
                // The localized context is rebuilt only when the default locale changed.
                if (durationPair == null || (!Intrinsics.areEqual((Locale) durationPair.getFirst(), locale))) {
                    Configuration configuration4 = new Configuration(((Context) ((LocaleProvider) obj).context).getResources().getConfiguration());
                    configuration4.setLocale(locale);
                    Context contextCreateConfigurationContext = ((Context) ((LocaleProvider) obj).context).createConfigurationContext(configuration4);
                    durationPair = new Pair(locale, contextCreateConfigurationContext);
                    ((LocaleProvider) obj).cache = durationPair;
                }
                Context context2 = (Context) durationPair.getSecond();
                String string = context2.getString(R.string.unit_bpm);
                string.getClass();
                return string;
   }
}
