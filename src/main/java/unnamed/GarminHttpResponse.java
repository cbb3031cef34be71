/*
 * Value holder for an HTTP-style reply: a status, body bytes, a headers map and an optional
 * callback. The one constructor takes a defaults mask rather than a status. Bit 2 swaps in an
 * empty body, bit 8 drops the callback, and bit 1 selects status 200, with 304 otherwise. equals,
 * hashCode and toString treat the body by its byte contents.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GarminHttpResponse {
   public final int status;
   public final byte[] body;
   public final Map headers;
   public final Function0 onSent;

   // bits in defaults select the default value for the matching argument
   public GarminHttpResponse(byte[] body, Map headers, Function0 onSent, int defaults) {
      byte[] resolvedBody = (defaults & 2) != 0 ? new byte[0] : body;
      // Status is never passed in. Defaults 3 yields status 200 with an empty body, and defaults 0
      // yields 304 with the given body.
      int resolvedStatus = (defaults & 1) != 0 ? 200 : 304;
      Function0 resolvedOnSent = (defaults & 8) != 0 ? null : onSent;
      this.status = resolvedStatus;
      this.body = resolvedBody;
      // Headers are taken as given and never defaulted. equals and hashCode call methods on them
      // directly, so both need a non-null map.
      this.headers = headers;
      this.onSent = resolvedOnSent;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof GarminHttpResponse) {
         GarminHttpResponse response = (GarminHttpResponse)other;
         if(this.status != response.status) {
            return false;
         } else if(!Arrays.equals(this.body, response.body)) {
            return false;
         } else if(!this.headers.equals(response.headers)) {
            return false;
         } else if(!Intrinsics.areEqual(this.onSent, response.onSent)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.status) * 31;
      byte[] body = this.body;
      result = (result + Arrays.hashCode(body)) * 31;
      result = (result + this.headers.hashCode()) * 31;
      Function0 onSent = this.onSent;
      int onSentHash;
      if(onSent == null) {
         onSentHash = 0;
      } else {
         onSentHash = onSent.hashCode();
      }

      return result + onSentHash;
   }

   @Override
   public String toString() {
      // Arrays.toString prints the bytes as a list such as [1, 2] instead of the array's identity
      // string.
      String bodyText = Arrays.toString(this.body);
      StringBuilder builder = new StringBuilder("GarminHttpResponse(status=");
      builder.append(this.status);
      builder.append(", body=");
      builder.append(bodyText);
      builder.append(", headers=");
      builder.append(this.headers);
      builder.append(", onSent=");
      builder.append(this.onSent);
      builder.append(")");
      return builder.toString();
   }
}
