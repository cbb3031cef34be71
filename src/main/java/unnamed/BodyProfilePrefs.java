/*
 * Keeps app settings and a body profile in the private SharedPreferences file "openwatch_prefs"
 * and publishes each value through a MutableStateFlow. The constructor reads every key once, so
 * the flows hold stored values from the start. Each setter writes the key with apply and then
 * pushes the same value into its flow, so observers see the change before the disk write ends.
 * getMeasurementSystem does not touch storage: it resolves units from the default Locale, falling
 * back in steps. Saved and loaded body profiles both pass through BodyMetrics.normalized, so the
 * published profile always has the same form as the stored one.
 */
package unnamed;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.util.LocaleData;
import android.icu.util.ULocale;
import android.os.Build;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class BodyProfilePrefs {
    public final SharedPreferences prefs;
    public final RegionInfo regionInfo;
    /**
     * These four flows start from the stored booleans and change only through the setters below;
     * writeRespiratoryRate and writeSleepBesideOthers are read here but not written in this class.
     */
    public final MutableStateFlow healthConnectSyncEnabled;
    public final MutableStateFlow writeRespiratoryRate;
    public final MutableStateFlow writeSleepBesideOthers;
    public final MutableStateFlow onboardingDone;
    public final MutableStateFlow bodyProfile;
    /**
     * Read-only view of bodyProfile, so outside code can observe the profile but must call
     * saveBodyProfile to change it.
     */
    public final StateFlow bodyProfileFlow;

    public BodyProfilePrefs(Context context, RegionInfo regionInfo) {
        regionInfo.getClass();
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("openwatch_prefs", 0);
        sharedPreferences.getClass();
        this.prefs = sharedPreferences;
        this.regionInfo = regionInfo;
        // When a key has never been written, sync, respiratory rate and sleep writing default to
        // true and onboarding defaults to false.
        this.healthConnectSyncEnabled = StateFlowFactory.create(this.prefs.getBoolean("health_connect_sync_enabled", true));
        this.writeRespiratoryRate = StateFlowFactory.create(this.prefs.getBoolean("write_respiratory_rate", true));
        this.writeSleepBesideOthers = StateFlowFactory.create(this.prefs.getBoolean("write_sleep_beside_others", true));
        this.onboardingDone = StateFlowFactory.create(this.prefs.getBoolean("onboarding_done", false));
        // Integer.MIN_VALUE and Float.MIN_VALUE mark a value that was never stored
        int storedBirthYear = this.prefs.getInt("body_profile_birth_year", Integer.MIN_VALUE);
        // Turns the sentinel back into null, so a field the user never entered reaches BodyMetrics
        // as null rather than as a number.
        Integer birthYear = storedBirthYear != Integer.MIN_VALUE ? storedBirthYear : null;
        float storedWeight = this.prefs.getFloat("body_profile_weight_kg", Float.MIN_VALUE);
        Float weightFloat = storedWeight != Float.MIN_VALUE ? storedWeight : null;
        // Weight and height are stored as float and widened here, so a saved 72.3 reads back as
        // the float nearest 72.3, not the exact double.
        Double weightKg = weightFloat != null ? (double)weightFloat : null;
        float storedHeight = this.prefs.getFloat("body_profile_height_cm", Float.MIN_VALUE);
        Float heightFloat = storedHeight != Float.MIN_VALUE ? storedHeight : null;
        Double heightCm = heightFloat != null ? (double)heightFloat : null;
        int storedRestingHr = this.prefs.getInt("body_profile_resting_hr_bpm", Integer.MIN_VALUE);
        Integer restingHr = storedRestingHr != Integer.MIN_VALUE ? storedRestingHr : null;
        int storedMaxHr = this.prefs.getInt("body_profile_max_hr_bpm", Integer.MIN_VALUE);
        Integer maxHr = storedMaxHr != Integer.MIN_VALUE ? storedMaxHr : null;
        Sex sex = null;
        // Sex is stored by enum name and matched against Sex.ALL; a missing or unknown name leaves
        // sex null.
        String sexName = this.prefs.getString("body_profile_sex", null);
        if (sexName != null) {
            Iterator iterator = Sex.ALL.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Sex candidate = (Sex) iterator.next();
                    if (Intrinsics.areEqual(candidate.name(), sexName)) {
                        sex = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Normalized before publishing, the same way saveBodyProfile normalizes before storing.
        this.bodyProfile = StateFlowFactory.create(BodyMetrics.normalized(
            new BodyMetrics(
                birthYear,
                weightKg,
                heightCm,
                restingHr,
                maxHr,
                sex
            )
        ));
        // Wraps the same flow that saveBodyProfile updates, so both always hold the same value.
        this.bodyProfileFlow = FlowKt.asStateFlow(this.bodyProfile);
    }

    public final BodyMetrics getBodyProfile() {
        return (BodyMetrics)this.bodyProfile.getValue();
    }

    public final boolean isHealthConnectSyncEnabled() {
        return (Boolean)this.healthConnectSyncEnabled.getValue();
    }

    /**
     * Resolution order: the locale's "ms" extension first, then ICU measurement data on SDK 28 and
     * above, then the RegionInfo country set.
     */
    public final UnitSystem getMeasurementSystem() {
        this.regionInfo.getClass();
        Locale locale = Locale.getDefault();
        // "ms" is the Unicode measurement-system key, so for a tag such as en-US-u-ms-metric this
        // returns "metric".
        String unicodeLocaleType = locale.getUnicodeLocaleType("ms");
        String result = null;
        if (unicodeLocaleType != null) {
            Locale rootLocale = Locale.ROOT;

            rootLocale.getClass();
            // Lowercasing with Locale.ROOT keeps the match independent of the user's language
            // rules.
            result = unicodeLocaleType.toLowerCase(rootLocale);
            result.getClass();
        }
        UnitSystem metric = UnitSystem.METRIC;
        UnitSystem imperial = UnitSystem.IMPERIAL;
        UnitSystem fromLocaleType = null;
        if (result != null) {
            // Any value not listed here leaves fromLocaleType null, which sends resolution on to
            // the fallbacks below.
            switch (result) {
                case "uk":
                case "si":
                case "metric":
                case "uksystem":
                    fromLocaleType = metric;
                    break;
                case "us":
                case "ussystem":
                    fromLocaleType = imperial;
                    break;
            }
        }
        if (fromLocaleType == null) {
            UnitSystem resolved = null;
            // The ICU lookup runs only on SDK 28 or newer. Any Throwable is turned into a failure
            // result, leaves resolved null, and so falls through to the country check.
            if (Build.VERSION.SDK_INT >= 28) {
                Object measured;
                try {
                    measured = Intrinsics.areEqual(LocaleData.getMeasurementSystem(ULocale.forLocale(locale)),
                            LocaleData.MeasurementSystem.US) ? imperial : metric;
                }
                catch (Throwable error) {
                    measured = ResultKt.createFailure(error);
                }
                if (!ResultFacade.isFailure(measured)) {
                    resolved = (UnitSystem) measured;
                }
            }
            if (resolved == null) {
                Set imperialCountries = RegionInfo.IMPERIAL_COUNTRIES;
                String country = locale.getCountry();
                country.getClass();
                Locale usLocale = Locale.US;
                usLocale.getClass();
                // Uppercasing with Locale.US lets a lowercase country such as "us" match the set
                // as "US".
                String upperCountry = country.toUpperCase(usLocale);
                upperCountry.getClass();
                resolved = imperialCountries.contains(upperCountry) ? imperial : metric;
            }
            return resolved;
        }
        return fromLocaleType;
    }

    /**
     * Normalizes first, so the stored keys and the published flow both get the normalized value.
     */
    public final void saveBodyProfile(BodyMetrics bodyMetrics) {
        BodyMetrics metrics = BodyMetrics.normalized(bodyMetrics);
        SharedPreferences.Editor preferences = this.prefs.edit();
        preferences.getClass();
        Number birthYear = metrics.birthYear;
        // Editor.putInt returns the editor itself, so in practice remove runs only when the field
        // is null, deleting any old value for that key.
        if (birthYear == null || preferences.putInt("body_profile_birth_year", birthYear.intValue()) == null) {
            preferences.remove("body_profile_birth_year");
        }
        Number weightKg = metrics.weightKg;
        // Doubles are narrowed to float here; the constructor widens them again on load.
        if (weightKg == null || preferences.putFloat("body_profile_weight_kg", (float) weightKg.doubleValue()) == null) {
            preferences.remove("body_profile_weight_kg");
        }
        Number heightCm = metrics.heightCm;
        if (heightCm == null || preferences.putFloat("body_profile_height_cm", (float) heightCm.doubleValue()) == null) {
            preferences.remove("body_profile_height_cm");
        }
        Number restingHr = metrics.restingHrBpm;
        if (restingHr == null || preferences.putInt("body_profile_resting_hr_bpm", restingHr.intValue()) == null) {
            preferences.remove("body_profile_resting_hr_bpm");
        }
        Number maxHr = metrics.maxHrBpm;
        if (maxHr == null || preferences.putInt("body_profile_max_hr_bpm", maxHr.intValue()) == null) {
            preferences.remove("body_profile_max_hr_bpm");
        }
        Sex sex = metrics.sex;
        if (sex == null || preferences.putString("body_profile_sex", sex.name()) == null) {
            preferences.remove("body_profile_sex");
        }
        // apply writes asynchronously, and the flow is updated right after it in memory, so
        // readers of bodyProfileFlow never wait for the disk.
        preferences.apply();
        this.bodyProfile.setValue(metrics);
    }

    public final void setHealthConnectSyncEnabled(boolean z) {
        SharedPreferences.Editor preferences = this.prefs.edit();
        preferences.getClass();
        preferences.putBoolean("health_connect_sync_enabled", z);
        preferences.apply();
        // Updated after apply so the flow and the stored key agree once the write lands.
        this.healthConnectSyncEnabled.setValue(Boolean.valueOf(z));
    }

    /** Marks onboarding finished (or not), so the next start opens home instead of onboarding. */
    public final void setOnboardingDone(boolean done) {
        SharedPreferences.Editor preferences = this.prefs.edit();
        preferences.putBoolean("onboarding_done", done);
        preferences.apply();
        this.onboardingDone.setValue(Boolean.valueOf(done));
    }
}
