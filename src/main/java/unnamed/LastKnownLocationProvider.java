/*
 * Reads the freshest cached device location without requesting a new fix. It returns null if
 * neither fine nor coarse location permission is granted, or if no LocationManager is available.
 * Otherwise it asks each provider for its last known location and drops failures and nulls. The
 * entry with the newest fix time is converted into a PhoneLocation.
 */
package unnamed;

import kotlin.ResultKt;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;

public final class LastKnownLocationProvider {
   public final Context context;

   public LastKnownLocationProvider(Context context) {
      this.context = context;
   }

   public final PhoneLocation findBestLocation() {
      Context context = this.context;
      boolean fineGranted;
      // 0 is PackageManager.PERMISSION_GRANTED; either permission alone is enough to continue.
      if (PermissionUtil.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
         fineGranted = true;
      } else {
         fineGranted = false;
      }

      boolean coarseGranted;
      if (PermissionUtil.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
         coarseGranted = true;
      } else {
         coarseGranted = false;
      }

      if (!fineGranted && !coarseGranted) {
         return null;
      } else {
         LocationManager locationManager = (LocationManager)context.getSystemService(LocationManager.class);
         if (locationManager == null) {
            return null;
         } else {
            Iterable providers = locationManager.getAllProviders();
            ArrayList locations = new ArrayList();

            for (String provider : (Iterable<String>) providers) {
               Object lastKnown;
               try {
                  lastKnown = locationManager.getLastKnownLocation(provider);
               } catch (Throwable e) {
                  // A provider that throws is wrapped as a failure result and then treated as
                  // null, so one provider's error does not abort the scan.
                  lastKnown = ResultKt.createFailure(e);
               }

               if (ResultFacade.isFailure(lastKnown)) {
                  lastKnown = null;
               }

               Location location = (Location)lastKnown;
               if (location != null) {
                  locations.add(location);
               }
            }

            // Pick the location with the most recent fix time.
            Iterator iterator = locations.iterator();
            Object candidate;
            // An empty list gives null, and a single entry is taken without comparing times.
            if (!iterator.hasNext()) {
               candidate = null;
            } else {
               candidate = iterator.next();
               if (iterator.hasNext()) {
                  long bestTime = ((Location)candidate).getTime();

                  do {
                     Object next = iterator.next();
                     long time = ((Location)next).getTime();
                     // Strict less-than keeps the earliest-seen location on a tie; for fix times
                     // 5000, 7000, 7000 the first 7000 wins.
                     if (bestTime < time) {
                        candidate = next;
                        bestTime = time;
                     }
                  } while (iterator.hasNext());
               }
            }

            Location best = (Location)candidate;
            if (best == null) {
               return null;
            } else {
               // The fix time in epoch milliseconds becomes an Instant, and the remaining
               // measurements are copied as the Location reports them.
               return new PhoneLocation(best.getLatitude(), best.getLongitude(), best.getAltitude(), Instant.ofEpochMilli(best.getTime()), best.getAccuracy(), best.getVerticalAccuracyMeters(), best.getBearing(), best.getSpeed());
            }
         }
      }
   }
}
