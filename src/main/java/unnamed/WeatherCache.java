/*
 * Caches the latest weather snapshot in private SharedPreferences: one JSON string under snapshot,
 * and the save time in epoch milliseconds under received_at. saveSnapshot serializes the snapshot
 * with its hourly and daily entries and writes both keys in one edit, but skips the write if the
 * last save was less than a minute ago. getCachedSnapshot returns null when there is no save time,
 * the entry is over six hours old, the string is missing or parsing fails; otherwise it returns
 * what WeatherParser builds from the stored JSON.
 */
package unnamed;

import kotlin.ResultKt;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WeatherCache {
    public static final Companion Companion = new Companion();
    /**
     * MAX_AGE limits how old a stored snapshot may be when read; MIN_REFRESH is the shortest
     * accepted gap between two saves.
     */
    public static final Duration MAX_AGE;
    public static final Duration MIN_REFRESH;
    public final SharedPreferences prefs;

    static {
        Duration durationOfHours = Duration.ofHours(6L);
        durationOfHours.getClass();
        MAX_AGE = durationOfHours;
        Duration durationOfMinutes = Duration.ofMinutes(1L);
        durationOfMinutes.getClass();
        MIN_REFRESH = durationOfMinutes;
    }

    public WeatherCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("weather_store", 0);
        sharedPreferences.getClass();
        this.prefs = sharedPreferences;
    }

    public final Instant getReceivedAt() {
        long j = this.prefs.getLong("received_at", 0L);
        // A stored value of 0, which is also the default for a missing key, or any negative value
        // counts as no save at all.
        Long l = j > 0 ? Long.valueOf(j) : null;
        if (l != null) {
            return Instant.ofEpochMilli(l.longValue());
        }
        return null;
    }

    public static WeatherSnapshot getCachedSnapshot(WeatherCache weatherCache) {
        Object objA;

        Instant instantA = Instant.now();
        instantA.getClass();
        weatherCache.getClass();

        Instant receivedAt = weatherCache.getReceivedAt();
        // Only ages strictly above six hours are rejected, so an age of exactly six hours still
        // passes. A receivedAt later than now gives a negative age, which also passes.
        if (receivedAt == null || Duration.between(receivedAt, instantA).compareTo(MAX_AGE) > 0) {
            return null;
        }

        String string = weatherCache.prefs.getString("snapshot", null);
        if (string == null) {
            return null;
        }

        try {
            // new JSONObject throws JSONException on malformed text before WeatherParser runs.
            objA = WeatherParser.parse(new JSONObject(string));
        } catch (Throwable th) {
            // Any parse failure is wrapped in a failed Result and turned into null below.
            objA = ResultKt.createFailure(th);
        }
        return (WeatherSnapshot) (ResultFacade.isFailure(objA) ? null : objA);
    }

    public static boolean saveSnapshot(WeatherCache weatherCache, WeatherSnapshot weatherSnapshot) {
        try {
            Instant instantA = Instant.now();
            instantA.getClass();
            weatherCache.getClass();

            Instant receivedAt = weatherCache.getReceivedAt();
            // With the last save at time t, a save at t plus 30 s returns false, while a save at t
            // plus exactly 60 s goes ahead because compareTo returns 0. A stored time later than
            // now skips this check entirely.
            if (receivedAt != null && !instantA.isBefore(receivedAt) && Duration.between(receivedAt, instantA).compareTo(MIN_REFRESH) < 0) {
                return false;
            }

            SharedPreferences.Editor editorEdit = weatherCache.prefs.edit();
            editorEdit.getClass();

            // Some keys are shorter than their field names (currentTemp, windSpeed, pressure,
            // visibility), and daily entries go under forecasts. These are the keys a later read
            // passes to WeatherParser.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("timestamp", weatherSnapshot.timestamp);
            jSONObject.put("location", weatherSnapshot.location);
            jSONObject.put("currentTemp", weatherSnapshot.currentTempKelvin);
            jSONObject.put("todayMinTemp", weatherSnapshot.todayMinTempKelvin);
            jSONObject.put("todayMaxTemp", weatherSnapshot.todayMaxTempKelvin);
            jSONObject.put("currentConditionCode", weatherSnapshot.currentConditionCode);
            jSONObject.put("currentHumidity", weatherSnapshot.currentHumidity);
            jSONObject.put("windSpeed", weatherSnapshot.windSpeedKmh);
            jSONObject.put("windDirection", weatherSnapshot.windDirectionDegrees);
            jSONObject.put("uvIndex", weatherSnapshot.uvIndex);
            jSONObject.put("precipProbability", weatherSnapshot.precipProbability);
            jSONObject.put("dewPoint", weatherSnapshot.dewPointKelvin);
            jSONObject.put("feelsLikeTemp", weatherSnapshot.feelsLikeTempKelvin);
            jSONObject.put("latitude", weatherSnapshot.latitude);
            jSONObject.put("longitude", weatherSnapshot.longitude);
            jSONObject.put("pressure", weatherSnapshot.pressureMbar);
            jSONObject.put("cloudCover", weatherSnapshot.cloudCover);
            jSONObject.put("visibility", weatherSnapshot.visibilityMeters);

            JSONArray jSONArray = new JSONArray();
            for (HourlyWeather hourlyWeather : (List<HourlyWeather>) weatherSnapshot.hourly) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("timestamp", hourlyWeather.timestamp);
                jSONObject2.put("temp", hourlyWeather.tempKelvin);
                jSONObject2.put("conditionCode", hourlyWeather.conditionCode);
                jSONObject2.put("humidity", hourlyWeather.humidity);
                jSONObject2.put("windSpeed", hourlyWeather.windSpeedKmh);
                jSONObject2.put("windDirection", hourlyWeather.windDirectionDegrees);
                jSONObject2.put("uvIndex", hourlyWeather.uvIndex);
                jSONObject2.put("precipProbability", hourlyWeather.precipProbability);
                jSONArray.put(jSONObject2);
            }
            jSONObject.put("hourly", jSONArray);

            JSONArray jSONArray2 = new JSONArray();
            for (DailyForecast dailyForecast : (List<DailyForecast>) weatherSnapshot.daily) {
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("minTemp", dailyForecast.minTemp);
                jSONObject3.put("maxTemp", dailyForecast.maxTemp);
                jSONObject3.put("conditionCode", dailyForecast.conditionCode);
                jSONObject3.put("precipProbability", dailyForecast.precipProbability);
                jSONObject3.put("sunRise", dailyForecast.sunRise);
                jSONObject3.put("sunSet", dailyForecast.sunSet);
                jSONArray2.put(jSONObject3);
            }
            jSONObject.put("forecasts", jSONArray2);

            // Both keys go into the same editor, so the snapshot and its time are applied
            // together. apply() updates the in-memory values at once and writes to disk in the
            // background.
            editorEdit.putString("snapshot", jSONObject.toString());
            editorEdit.putLong("received_at", instantA.toEpochMilli());
            editorEdit.apply();
            return true;
        } catch (Throwable th) {
            // Any exception leaves through sneakyThrow unchanged, including the checked
            // JSONException that JSONObject.put declares. Nothing is stored in that case, because
            // apply() has not run.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

    /** The Kotlin companion the graph touches before it builds the cache (case 39). */
    public static final class Companion {
        private Companion() {
        }
    }
}
