/*
 * Builds a WeatherSnapshot from JSON in two steps: it first collects the hourly and daily lists,
 * then reads the top-level fields and passes both lists to the snapshot constructor. Every field
 * is read with a required getter, so no value falls back to a default.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads back the weather snapshot WeatherCache.saveSnapshot stores (same keys; daily entries under
 * "forecasts"). Also carries Compose's TextUnit packing used by ConverterDensity.
 */
public final class WeatherParser {
   private WeatherParser() {
   }

   public static WeatherSnapshot parse(JSONObject json) throws JSONException {
      ArrayList hourly = new ArrayList();
      JSONArray hours = json.optJSONArray("hourly");
      // A missing "hourly" array makes optJSONArray return null, so the loop never runs and the
      // list stays empty. An entry that lacks a key throws JSONException and ends the whole parse.
      for (int i = 0; hours != null && i < hours.length(); i++) {
         JSONObject h = hours.getJSONObject(i);
         hourly.add(new HourlyWeather(h.getLong("timestamp"), h.getInt("temp"), h.getInt("conditionCode"), h.getInt("humidity"),
            h.getDouble("windSpeed"), h.getInt("windDirection"), h.getDouble("uvIndex"), h.getInt("precipProbability")));
      }
      ArrayList daily = new ArrayList();
      JSONArray days = json.optJSONArray("forecasts");
      for (int i = 0; days != null && i < days.length(); i++) {
         JSONObject d = days.getJSONObject(i);
         daily.add(new DailyForecast(d.getInt("minTemp"), d.getInt("maxTemp"), d.getInt("conditionCode"), d.getInt("precipProbability"),
            d.getLong("sunRise"), d.getLong("sunSet")));
      }
      // A missing top-level key, such as "dewPoint", throws JSONException, so no partial snapshot
      // is returned.
      return new WeatherSnapshot(json.getLong("timestamp"), json.getString("location"), json.getInt("currentTemp"), json.getInt("todayMinTemp"),
         json.getInt("todayMaxTemp"), json.getInt("currentConditionCode"), json.getInt("currentHumidity"), json.getDouble("windSpeed"),
         json.getInt("windDirection"), json.getDouble("uvIndex"), json.getInt("precipProbability"), json.getInt("dewPoint"),
         json.getInt("feelsLikeTemp"), json.getDouble("latitude"), json.getDouble("longitude"), json.getDouble("pressure"),
         json.getInt("cloudCover"), json.getDouble("visibility"), hourly, daily);
   }

   /** A TextUnit (packed long) of the given unit type. */
   public static long pack(float value, long unitType) {
      // TextUnitKt.pack takes the unit type first and the value second, the reverse of this
      // method's parameter order.
      return TextUnitKt.pack(unitType, value);
   }
}
