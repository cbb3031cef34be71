package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * First-party OpenLink clients, from the resource arrays openlink_first_party_packages,
 * openlink_known_signers and openlink_first_party_names. keys are the packages; value is the
 * signer digests any of them may carry, normalised like grant labels (':' dropped, trimmed, lower
 * case), so a digest written as keytool prints it matches.
 */
public final class OpenLinkTrustConfig {
   public final Set<String> keys;
   public final Set<String> value;
   public final Set<String> names;

   public OpenLinkTrustConfig(Set firstPartyPackages, Set knownSigners, Set firstPartyNames) {
      this.keys = new LinkedHashSet<>((Set<String>)firstPartyPackages);
      LinkedHashSet<String> signers = new LinkedHashSet<>();
      for (Object signer : knownSigners) {
         String label = GrantStore.labelOf((String)signer);
         if (!label.isEmpty()) {
            signers.add(label);
         }
      }
      this.value = signers;
      this.names = new LinkedHashSet<>((Set<String>)firstPartyNames);
   }

   public boolean isFirstParty(String packageName) {
      return this.keys.contains(packageName);
   }
}
