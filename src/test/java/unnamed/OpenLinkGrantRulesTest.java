/*
 * Exercises GrantStore, which decides trust and scope access for OpenLink clients. It works from a
 * set of first-party packages with their signer digests and from grant records kept in the
 * openlink_trust shared preferences. A client is given by uid, package, current signer digest and
 * past digests. Records are written through replaceRecord and then checked with isTrustedFor,
 * isAllowed, snapshot and allow. The store's clock is fixed so that decision times can be
 * asserted, and a second store over the same preferences shows that grants persist.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** OpenLink trust, scope and consent rules (GrantStore over the real "openlink_trust" preferences). */
@RunWith(RobolectricTestRunner.class)
public class OpenLinkGrantRulesTest {
   private static final String FIRST_PARTY = "com.example.first";
   private static final String OTHER = "com.example.other";

   private Context context;
   private GrantStore store;

   @Before
   public void setUp() {
      this.context = RuntimeEnvironment.getApplication();
      this.store = newStore();
      // Fixed clock value: allow stamps decidedAt with it, which
      // allowGrantsEveryRequestedScopeAndClearsDeclined checks.
      this.store.clock = () -> 1_000_000L;
   }

   private GrantStore newStore() {
      // The first-party digest is given in upper case, with colons and a trailing space. The trust
      // test expects it to match both abcdef and ab:cd:ef, so digests are compared in a normalized
      // form.
      OpenLinkTrustConfig config = new OpenLinkTrustConfig(set(FIRST_PARTY), set("AB:CD:EF "), Collections.emptySet());
      Map<String, Set<String>> tags = new HashMap<>();
      // Maps each of config.keys to config.value; this is the per-package map that GrantStore
      // takes as its second argument.
      for (String pkg : config.keys) {
         tags.put(pkg, config.value);
      }
      return new GrantStore(new PrefsStore(this.context.getSharedPreferences("openlink_trust", 0)), tags);
   }

   private static Set<String> set(String... values) {
      return new LinkedHashSet<>(Arrays.asList(values));
   }

   private static ClientInfo client(String pkg, String digest, String... past) {
      return new ClientInfo(10001, pkg, digest, set(past));
   }

   private GrantRecord record(String pkg, String label, GrantStatus status, Set<String> scopes, Set<String> requested) {
      // Fills the remaining fields with fixed values and stores the record with no previous one. A
      // later call for the same package replaces it, as the PENDING step in the scope test relies
      // on.
      GrantRecord record = new GrantRecord(pkg, label, status, scopes, requested, "1.0", 5L, 0L, false, 1920);
      this.store.replaceRecord(null, record);
      return record;
   }

   @Test
   public void firstPartyTrustNeedsAKnownSignerCurrentOrPast() {
      assertTrue(this.store.isTrustedFor(client(FIRST_PARTY, "abcdef")));
      // A past digest that matches the known signer grants trust even though the current digest
      // does not.
      assertTrue(this.store.isTrustedFor(client(FIRST_PARTY, "112233", "ab:cd:ef")));
      // The same client without that past digest is not trusted.
      assertFalse(this.store.isTrustedFor(client(FIRST_PARTY, "112233")));
      // The right signer under a package that is not configured is not trusted.
      assertFalse(this.store.isTrustedFor(client(OTHER, "abcdef")));
   }

   @Test
   public void scopeIsAllowedOnlyForATrustedRecordOfTheSameSigner() {
      record(OTHER, "aa11", GrantStatus.TRUSTED, set("profile"), set("profile", "live"));
      // AA:11 matches the record's aa11, so case and colons are ignored here as well.
      assertTrue(this.store.isAllowed(client(OTHER, "AA:11"), "profile"));
      // live was requested but never granted, so it is refused.
      assertFalse(this.store.isAllowed(client(OTHER, "aa11"), "live"));
      // Another signer under the same package gets nothing from this record.
      assertFalse(this.store.isAllowed(client(OTHER, "bb22"), "profile"));
      // After a key rotation the old signer is in the past set: still the same client.
      assertTrue(this.store.isAllowed(client(OTHER, "cc33", "aa11"), "profile"));
      // Replacing the record with a PENDING one withdraws the scope at once.
      record(OTHER, "aa11", GrantStatus.PENDING, set("profile"), set("profile"));
      assertFalse(this.store.isAllowed(client(OTHER, "aa11"), "profile"));
   }

   @Test
   public void onlyTrustedSnapshotsCarryScopes() {
      record(OTHER, "aa11", GrantStatus.BLOCKED, set("profile"), set("profile"));
      GrantSnapshot blocked = this.store.snapshot(client(OTHER, "aa11"));
      assertEquals(GrantStatus.BLOCKED, blocked.status);
      // A BLOCKED record reports its status but no scopes, even though it holds profile.
      assertTrue(blocked.scopes.isEmpty());
      // A package with no record at all reports PENDING.
      assertEquals(GrantStatus.PENDING, this.store.snapshot(client("com.example.unknown", "aa11")).status);
   }

   @Test
   public void allowGrantsEveryRequestedScopeAndClearsDeclined() {
      // A scope granted before and no longer asked for is kept: allow joins granted with requested.
      record(OTHER, "aa11", GrantStatus.PENDING, set("devices"), set("profile", "live"));
      this.store.allow(OTHER);
      GrantRecord allowed = this.store.state.getClient(OTHER);
      assertEquals(GrantStatus.TRUSTED, allowed.status);
      assertEquals(set("devices", "profile", "live"), allowed.scopes);
      assertTrue(allowed.declined.isEmpty());
      // decidedAt takes the value of the fixed clock set in setUp.
      assertEquals(1_000_000L, allowed.decidedAt);
   }

   @Test
   public void grantChangesNotifyAfterTheLockAndPersist() {
      List<String> told = new ArrayList<>();
      this.store.grantListener = id -> {
         // The listener runs outside the store's monitor.
         assertFalse(Thread.holdsLock(this.store));
         told.add(id);
         // The listener is given the package name; returning null satisfies its function type.
         return null;
      };
      record(OTHER, "aa11", GrantStatus.PENDING, Collections.emptySet(), set("devices"));
      // Between them, the pending run after the record and the allow produce two notices, and both
      // name OTHER.
      this.store.runPending();
      this.store.allow(OTHER);
      assertEquals(Arrays.asList(OTHER, OTHER), told);
      // A new store over the same preferences reads the same grant.
      assertTrue(newStore().isAllowed(client(OTHER, "aa11"), "devices"));
   }

   /** The consent intent's action: OpenLinkHostTest.unknownClientIsPendingWithTheConsentIntent; here, what it opens. */
   @Test
   public void consentIntentOpensMainActivity() {
      // get builds the consent PendingIntent for the package, and the shadow exposes the intent it
      // wraps.
      PendingIntent pi = new OpenLinkConsent(this.context).get(OTHER);
      Intent saved = Shadows.shadowOf(pi).getSavedIntent();
      assertEquals("tech.obdelix.openwatch.MainActivity", saved.getComponent().getClassName());
      assertTrue(Shadows.shadowOf(pi).isActivityIntent());
   }
}
