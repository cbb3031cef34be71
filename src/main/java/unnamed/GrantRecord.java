package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the user decided for one OpenLink client (GrantStore keeps one per package). The eleven
 * slots, in copy order: id, label (signer digest, lower case, no ':'), status, scopes (granted),
 * requested, appVersion, decidedAt, lastSeenAt, slot 8 (a time no present caller sets), declined
 * (requested scopes the user left out), autoTrust (the caller was first party when last seen).
 */
public final class GrantRecord {
   public final String id;
   public final String label;
   public final GrantStatus status;
   public final Set scopes;
   public final Set requested;
   public final String appVersion;
   public final long decidedAt;
   public final long lastSeenAt;
   public final long markedAt;
   public final Set declined;
   public final boolean autoTrust;

   public GrantRecord(String id, String label, GrantStatus status, Set scopes, Set requested, String appVersion, long decidedAt, long lastSeenAt, long markedAt, Set declined,
         boolean autoTrust) {
      this.id = id;
      this.label = label;
      this.status = status;
      this.scopes = Collections.unmodifiableSet(new LinkedHashSet(scopes));
      this.requested = Collections.unmodifiableSet(new LinkedHashSet(requested));
      this.appVersion = appVersion;
      this.decidedAt = decidedAt;
      this.lastSeenAt = lastSeenAt;
      this.markedAt = markedAt;
      this.declined = Collections.unmodifiableSet(new LinkedHashSet(declined));
      this.autoTrust = autoTrust;
   }

   /**
    * The nine-value form callers use: slots 0-7 and autoTrust. A set bit in mask takes the
    * default for that slot (bit i = slot i): 0 for times, the empty set for declined, false for
    * autoTrust. Slots 8 and 9 are always defaults.
    */
   public GrantRecord(String id, String label, GrantStatus status, Set scopes, Set requested, String appVersion, long decidedAt, long lastSeenAt, boolean autoTrust, int mask) {
      this(id, label, status, scopes, requested, appVersion, (mask & 0x40) != 0 ? 0L : decidedAt, (mask & 0x80) != 0 ? 0L : lastSeenAt, 0L, Collections.emptySet(),
            (mask & 0x400) == 0 && autoTrust);
   }

   /** A set bit i in mask keeps slot i of record; a clear bit takes the argument. Bit 0 is id, always kept. */
   public static GrantRecord copy(GrantRecord record, String label, GrantStatus status, Set scopes, Set requested, String appVersion, long decidedAt, long lastSeenAt,
         long markedAt, Set declined, boolean autoTrust, int mask) {
      return new GrantRecord(
         record.id,
         (mask & 0x2) != 0 ? record.label : label,
         (mask & 0x4) != 0 ? record.status : status,
         (mask & 0x8) != 0 ? record.scopes : scopes,
         (mask & 0x10) != 0 ? record.requested : requested,
         (mask & 0x20) != 0 ? record.appVersion : appVersion,
         (mask & 0x40) != 0 ? record.decidedAt : decidedAt,
         (mask & 0x80) != 0 ? record.lastSeenAt : lastSeenAt,
         (mask & 0x100) != 0 ? record.markedAt : markedAt,
         (mask & 0x200) != 0 ? record.declined : declined,
         (mask & 0x400) != 0 ? record.autoTrust : autoTrust
      );
   }

   final JSONObject toJson() throws JSONException {
      JSONObject json = new JSONObject();
      json.put("id", this.id);
      json.put("label", this.label);
      json.put("status", this.status.name());
      json.put("scopes", new JSONArray(this.scopes));
      json.put("requested", new JSONArray(this.requested));
      json.put("appVersion", this.appVersion);
      json.put("decidedAt", this.decidedAt);
      json.put("lastSeenAt", this.lastSeenAt);
      json.put("markedAt", this.markedAt);
      json.put("declined", new JSONArray(this.declined));
      json.put("autoTrust", this.autoTrust);
      return json;
   }

   static GrantRecord fromJson(JSONObject json) throws JSONException {
      GrantStatus status;
      try {
         status = GrantStatus.valueOf(json.getString("status"));
      } catch (IllegalArgumentException unknown) {
         status = GrantStatus.PENDING;
      }
      return new GrantRecord(json.getString("id"), json.optString("label", ""), status, strings(json.optJSONArray("scopes")), strings(json.optJSONArray("requested")),
            json.optString("appVersion", ""), json.optLong("decidedAt"), json.optLong("lastSeenAt"), json.optLong("markedAt"), strings(json.optJSONArray("declined")),
            json.optBoolean("autoTrust"));
   }

   private static Set strings(JSONArray array) throws JSONException {
      LinkedHashSet set = new LinkedHashSet();
      if (array != null) {
         for (int i = 0; i < array.length(); i++) {
            set.add(array.getString(i));
         }
      }
      return set;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof GrantRecord)) {
         return false;
      }
      GrantRecord that = (GrantRecord)other;
      return this.id.equals(that.id) && Objects.equals(this.label, that.label) && this.status == that.status && this.scopes.equals(that.scopes)
            && this.requested.equals(that.requested) && Objects.equals(this.appVersion, that.appVersion) && this.decidedAt == that.decidedAt
            && this.lastSeenAt == that.lastSeenAt && this.markedAt == that.markedAt && this.declined.equals(that.declined) && this.autoTrust == that.autoTrust;
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.id, this.label, this.status, this.scopes, this.requested, this.appVersion, this.decidedAt, this.lastSeenAt, this.markedAt, this.declined,
            this.autoTrust);
   }

   @Override
   public String toString() {
      return "GrantRecord(id=" + this.id + ", label=" + this.label + ", status=" + this.status + ", scopes=" + this.scopes + ", requested=" + this.requested
            + ", appVersion=" + this.appVersion + ", decidedAt=" + this.decidedAt + ", lastSeenAt=" + this.lastSeenAt + ", markedAt=" + this.markedAt
            + ", declined=" + this.declined + ", autoTrust=" + this.autoTrust + ")";
   }
}
