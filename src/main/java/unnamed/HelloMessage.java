package unnamed;

import java.util.Set;

/** What the phone says in HELLO: its protocol version, capability words, client id and name. */
public final class HelloMessage {
   public final int protocolVersion;
   public final Set<String> capabilities;
   public final String clientId;
   public final String displayName;

   public HelloMessage(int protocolVersion, Set<String> capabilities, String clientId, String displayName) {
      this.protocolVersion = protocolVersion;
      this.capabilities = capabilities;
      this.clientId = clientId;
      this.displayName = displayName;
   }

   /** The same hello offering another protocol version. */
   public static HelloMessage withVersion(HelloMessage hello, int protocolVersion) {
      return new HelloMessage(protocolVersion, hello.capabilities, hello.clientId, hello.displayName);
   }
}
