package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The OpenLink settings map (codes 13 and 14): key -> OpenLinkSetting(values, updatedAtMillis).
 * On the wire each key maps to a nested Bundle {values: double[], updatedAtMillis: long}.
 */
public final class SettingsData implements Parcelable {
   public static final SettingsData DEFAULT = new SettingsData(Collections.emptyMap());
   /** Read back, like every OpenLink parcelable, through BundleParcelCreator (a missing Bundle reads as empty). */
   public static final Parcelable.Creator<SettingsData> CREATOR = new BundleParcelCreator(
         value -> fromBundle((Bundle)value), size -> new SettingsData[(Integer)size]);

   public final Map<String, OpenLinkSetting> values;

   public SettingsData(Map values) {
      this.values = Collections.unmodifiableMap(new LinkedHashMap<String, OpenLinkSetting>(values));
   }

   /** The settings as they stood at atMillis: entries written later are left out. */
   public SettingsData atTime(long atMillis) {
      LinkedHashMap<String, OpenLinkSetting> current = new LinkedHashMap<>();
      for (Map.Entry<String, OpenLinkSetting> entry : this.values.entrySet()) {
         if (entry.getValue().updatedAtMillis <= atMillis) {
            current.put(entry.getKey(), entry.getValue());
         }
      }
      return new SettingsData(current);
   }

   /** Keys that are not nested bundles with a values array are dropped. */
   public static SettingsData fromBundle(Bundle bundle) {
      LinkedHashMap<String, OpenLinkSetting> values = new LinkedHashMap<>();
      for (String key : bundle.keySet()) {
         Object value = bundle.get(key);
         if (value instanceof Bundle) {
            double[] array = ((Bundle)value).getDoubleArray("values");
            if (array != null) {
               java.util.ArrayList<Double> list = new java.util.ArrayList<>(array.length);
               for (double d : array) {
                  list.add(d);
               }
               values.put(key, new OpenLinkSetting(list, ((Bundle)value).getLong("updatedAtMillis", 0L)));
            }
         }
      }
      return new SettingsData(values);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Bundle bundle = new Bundle();
      for (Map.Entry<String, OpenLinkSetting> entry : this.values.entrySet()) {
         List values = entry.getValue().values;
         double[] array = new double[values.size()];
         for (int i = 0; i < array.length; i++) {
            array[i] = ((Number)values.get(i)).doubleValue();
         }
         Bundle setting = new Bundle();
         setting.putDoubleArray("values", array);
         setting.putLong("updatedAtMillis", entry.getValue().updatedAtMillis);
         bundle.putBundle(entry.getKey(), setting);
      }
      parcel.writeBundle(bundle);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof SettingsData && ((SettingsData)other).values.equals(this.values);
   }

   @Override
   public int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public String toString() {
      return "SettingsData(values=" + this.values + ")";
   }
}
