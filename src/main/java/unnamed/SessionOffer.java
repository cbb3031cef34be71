package unnamed;

import java.util.Objects;
import java.util.Set;

/**
 * The watch's OK reply to HELLO: the protocol version it will speak, its capability words, its
 * display name and, when it sent one, its clock (epoch milliseconds). A WatchCommandSession keeps
 * it as the terms of the session.
 */
public final class SessionOffer extends TextRanges {
   public final int version;
   public final Set<String> capabilities;
   public final String name;
   public final Long timestamp;

   public SessionOffer(int version, Set capabilities, String name, Long timestamp) {
      super(0);
      this.version = version;
      this.capabilities = capabilities;
      this.name = name;
      this.timestamp = timestamp;
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof SessionOffer)) {
         return false;
      }
      SessionOffer other = (SessionOffer) o;
      return version == other.version && capabilities.equals(other.capabilities) && name.equals(other.name)
            && Objects.equals(timestamp, other.timestamp);
   }

   @Override
   public int hashCode() {
      return Objects.hash(version, capabilities, name, timestamp);
   }

   @Override
   public String toString() {
      return "Ok(version=" + version + ", capabilities=" + capabilities + ", name=" + name + ", timestamp=" + timestamp + ")";
   }
}
