package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OpenLink grant records, one JSON entry per client package in the preferences
 * "openlink_trust" (key "client:" + package). GrantStore calls it under its own monitor. The same
 * table is read as getClient/saveClient/getAllClients, findByPackage and find/remove/getAll.
 */
public final class PrefsStore {
   private static final String PREFIX = "client:";
   public final SharedPreferences prefs;

   public PrefsStore(SharedPreferences prefs) {
      this.prefs = prefs;
   }

   public GrantRecord getClient(String id) {
      String stored = this.prefs.getString(PREFIX + id, null);
      if (stored == null) {
         return null;
      }
      try {
         return GrantRecord.fromJson(new JSONObject(stored));
      } catch (JSONException e) {
         Log.w("OpenLinkHost", "unreadable grant record for " + id, e);
         return null;
      }
   }

   public GrantRecord findByPackage(String packageName) {
      return getClient(packageName);
   }

   public GrantRecord find(String id) {
      return getClient(id);
   }

   public void saveClient(GrantRecord record) {
      try {
         this.prefs.edit().putString(PREFIX + record.id, record.toJson().toString()).apply();
      } catch (JSONException e) {
         throw new IllegalStateException(e);
      }
   }

   public void remove(String id) {
      this.prefs.edit().remove(PREFIX + id).apply();
   }

   /** Every stored record, sorted by package. */
   public List<GrantRecord> getAllClients() {
      ArrayList<GrantRecord> all = new ArrayList<>();
      for (Map.Entry<String, ?> entry : new java.util.TreeMap<>(this.prefs.getAll()).entrySet()) {
         if (entry.getKey().startsWith(PREFIX)) {
            GrantRecord record = getClient(entry.getKey().substring(PREFIX.length()));
            if (record != null) {
               all.add(record);
            }
         }
      }
      return all;
   }

   public List<GrantRecord> getAll() {
      return getAllClients();
   }
}
