/*
 * Bundles many two-argument callbacks into one Function2 and picks the body by the byte id given
 * at construction. Most ids are Compose content lambdas that take a Composer and an Integer of
 * changed flags. They emit a text or an icon through bw3.b or eo1.a, or skip the group when
 * nothing changed and the composer allows skipping. Other ids fold strings or a StringBuilder,
 * compare two exit phases, or convert a list of watch workouts through toWorkoutList. Arguments
 * are cast without checks, so each caller must pass the types its id expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
   /**
    * Selects the branch in invoke. Ids above 28 fall to the default branch, which only skips or
    * does nothing.
    */
   public final byte id;

   /**
    * The marker is ignored. This constructor always picks id 0, whose invoke returns Unit without
    * reading either argument.
    */
   public ComposeSwitchLambda(ComposeSwitchMarker marker) {
      this.id = 0;
   }

   public ComposeSwitchLambda(final byte id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      final byte id = this.id;
      // Every Compose branch returns this Unit. The folding, comparing and converting branches
      // return their own values instead.
      Unit unit = Unit.INSTANCE;
      switch (id) {
         case 0:
            return unit;
         case 1: {
            Map table = f84.a;
            // Both arguments are ignored, and each call returns what nt1.C builds from the same
            // fixed values.
            return nt1.C(0.0F, 400.0F, new PackedColor(4294967297L), 1);
         }
         case 2: {
            boolean exited;
            // The result is true only when both phases are the same and that phase is PostExit.
            // Two equal phases of another kind give false, and so does PostExit paired with a
            // different phase.
            if ((ExitPhase)p1 == (ExitPhase)p2 && (ExitPhase)p2 == ExitPhase.PostExit) {
               exited = true;
            } else {
               exited = false;
            }

            // The boolean is returned boxed, since invoke returns Object.
            return exited;
         }
         case 3:
            // p1 must hold WearLinkWorkout items and p2 a Boolean. Unboxing a null p2 into the
            // boolean parameter throws NullPointerException.
            return toWorkoutList((List)p1, (Boolean)p2);
         case 4: {
            String acc = (String)p1;
            Described item = (Described)p2;
            String joined;
            // The separator is left out only while the accumulator is still empty. Folding items A
            // then B from an empty accumulator yields "A", then "A, B".
            if (acc.length() == 0) {
               joined = item.toString();
            } else {
               StringBuilder builder = new StringBuilder();
               joined = builder.append(acc).append(", ").append(item).toString();
            }

            return joined;
         }
         case 5: {
            StringBuilder builder = (StringBuilder)p1;
            DelegatingMapper mapper = (DelegatingMapper)p2;
            // The test is length above 1 rather than above 0, so a builder that starts with one
            // leading character gets no comma after it. Starting from "[" with mappers A and B,
            // the text becomes "[A", then "[A, B".
            if (builder.length() > 1) {
               builder.append(", ");
            }

            // Returns the builder it was given, so the result can be passed back in as p1 for the
            // next mapper.
            return builder.append(mapper);
         }
         case 6: {
            Composer composer = (Composer)p1;
            // flags is the Compose changed mask for this group, and only its lowest two bits are
            // tested.
            int flags = ((Integer)p2).intValue();
            // The low two bits equal 2 when no input changed. Only then, and only while the
            // composer is skipping, is the group skipped. Otherwise the label text is emitted.
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               bw3.b(StringResources_androidKt.stringResource(R.string.settings_scales_add, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            // Same skip test as id 6, and the same holds for ids 8, 9, 14 to 16, 18, 24 and 27.
            // Only the string resource differs.
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               bw3.b(StringResources_androidKt.stringResource(R.string.settings_watch_name_label, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               bw3.b(StringResources_androidKt.stringResource(R.string.settings_scales_key_invalid, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               bw3.b(StringResources_androidKt.stringResource(R.string.settings_scales_key_label, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 10: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            // This is the negated emit test. skipToGroupEnd runs only when the low bits equal 2
            // and the composer is skipping. Otherwise nothing is emitted and Unit is returned.
            if (!((flags & 3) != 2 || !composer.getSkipping())) {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 11: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if (!((flags & 3) != 2 || !composer.getSkipping())) {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 12: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               // The back-arrow icon is built once and cached.
               VectorIcon icon = ScaleScreenUtils.sInstance;
               // The cache is a static field on ScaleScreenUtils. It is filled on the first call
               // that emits, then reused for the life of the process by every instance with this
               // id.
               if (icon == null) {
                  jo1 builder = new jo1("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                  ul3 fill = new ul3(-72057594037927936L);
                  hr2 path = new hr2((byte) 0);
                  path.k(20.0F, 11.0F);
                  path.g(7.83F);
                  path.j(5.59F, -5.59F);
                  path.i(12.0F, 4.0F);
                  path.j(-8.0F, 8.0F);
                  path.j(8.0F, 8.0F);
                  path.j(1.41F, -1.41F);
                  path.i(7.83F, 13.0F);
                  path.g(20.0F);
                  path.s(-2.0F);
                  path.b();
                  // The finished path and the fill are added to the builder before builder.b()
                  // produces the icon, so the cached icon already contains them.
                  jo1.a(builder, path.a, fill);
                  icon = builder.b();
                  ScaleScreenUtils.sInstance = icon;
               }
               // The resolved back label is passed as the icon's second argument. Id 17 passes
               // null in that place.
               eo1.a(icon, StringResources_androidKt.stringResource(R.string.action_back, composer, 0), null, 0L, composer, 0, 12);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 13:
            // Id 13 lives in BirthYearLabel.
            return new BirthYearLabel().invoke(p1, p2);
         case 14: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               // Same label resource as ids 7 and 16.
               bw3.b(StringResources_androidKt.stringResource(R.string.settings_watch_name_label, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 15: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            // Id 15 is the only branch here that uses the devices_add resource.
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               bw3.b(StringResources_androidKt.stringResource(R.string.devices_add, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 16: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               bw3.b(StringResources_androidKt.stringResource(R.string.settings_watch_name_label, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 17: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               // The privacy-tip icon is built once and cached.
               VectorIcon icon = FitEncoder.privacyTipIcon;
               if (icon == null) {
                  jo1 builder = new jo1("Outlined.PrivacyTip", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  ul3 fill = new ul3(-72057594037927936L);
                  hr2 path = new hr2((byte) 0);
                  path.k(12.0F, 3.19F);
                  path.j(7.0F, 3.11F);
                  path.r(11.0F);
                  path.d(0.0F, 4.52F, -2.98F, 8.69F, -7.0F, 9.93F);
                  path.c(7.98F, 19.69F, 5.0F, 15.52F, 5.0F, 11.0F);
                  path.r(6.3F);
                  path.i(12.0F, 3.19F);
                  path.k(12.0F, 1.0F);
                  path.i(3.0F, 5.0F);
                  path.s(6.0F);
                  path.d(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
                  path.d(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
                  path.r(5.0F);
                  path.i(12.0F, 1.0F);
                  path.i(12.0F, 1.0F);
                  path.b();
                  path.k(11.0F, 7.0F);
                  path.h(2.0F);
                  path.s(2.0F);
                  path.h(-2.0F);
                  path.r(7.0F);
                  path.b();
                  path.k(11.0F, 11.0F);
                  path.h(2.0F);
                  path.s(6.0F);
                  path.h(-2.0F);
                  path.r(11.0F);
                  path.b();
                  jo1.a(builder, path.a, fill);
                  icon = builder.b();
                  FitEncoder.privacyTipIcon = icon;
               }
               // Passes null where id 12 passes a label, and 48 instead of 0 as the sixth
               // argument.
               eo1.a(icon, null, null, 0L, composer, 48, 12);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 18: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               bw3.b(StringResources_androidKt.stringResource(R.string.option_not_specified, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 19: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if (!((flags & 3) != 2 || !composer.getSkipping())) {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 20: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if (!((flags & 3) != 2 || !composer.getSkipping())) {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 21: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if (!((flags & 3) != 2 || !composer.getSkipping())) {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 22: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if (!((flags & 3) != 2 || !composer.getSkipping())) {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 23: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               // Unlike ids 12 and 17, the icon comes from qh0.s(), and this class keeps no cache
               // for it.
               eo1.a(qh0.s(), StringResources_androidKt.stringResource(R.string.settings_scales_rename, composer, 0), null, 0L, composer, 0, 12);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 24: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               bw3.b(StringResources_androidKt.stringResource(R.string.settings_scales_key_replace, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 25: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               // The whole body is delegated to fe3.a with the value 6 and the composer.
               fe3.a.a(6, composer);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 26: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if (!((flags & 3) != 2 || !composer.getSkipping())) {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 27: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if ((flags & 3) != 2 || !composer.getSkipping()) {
               bw3.b(StringResources_androidKt.stringResource(R.string.settings_watch_alarms_time, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 28: {
            Composer composer = (Composer)p1;
            int flags = ((Integer)p2).intValue();
            if (!((flags & 3) != 2 || !composer.getSkipping())) {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Ids 10, 11, 19 to 22, 26, 28 and any unknown id share this shape: skip when allowed,
         // otherwise emit nothing and return Unit.
         default: {
            Composer comp = (Composer)p1;
            int default_flags = ((Integer)p2).intValue();
            if (!((default_flags & 3) != 2 || !comp.getSkipping())) {
               comp.skipToGroupEnd();
            }

            return unit;
         }
      }
   }

   // Latitude and longitude arrive in units of 1e-7 degrees; the other measurements in tenths.
   private static WorkoutList toWorkoutList(List it, boolean logRoutes) {
      ArrayList workouts = new ArrayList<>(pz.d0(it, 10));

      // Produces one WearOsWorkout per input item, in input order. An empty list gives a
      // WorkoutList with no workouts.
      for (WearLinkWorkout workout : (Iterable<WearLinkWorkout>) it) {
         Instant startTime = Instant.ofEpochMilli(workout.startMillis);
         Instant endTime = Instant.ofEpochMilli(workout.endMillis);
         int exerciseType = workout.exerciseType;
         Integer steps = workout.steps;
         Integer distanceMetres = workout.distanceMetres;
         Number ascentDecimetres = workout.ascentDecimetres;
         // A missing ascent stays null rather than becoming 0. A raw value of 125 becomes 12.5,
         // and intValue drops any fraction first.
         Double ascentMetres = ascentDecimetres != null ? Double.valueOf(ascentDecimetres.intValue() / 10.0) : null;

         Iterable pauseEntries = workout.pauses;
         ArrayList pauses = new ArrayList<>(pz.d0(pauseEntries, 10));

         for (Pause pause : (Iterable<Pause>) pauseEntries) {
            Instant pauseStart = Instant.ofEpochMilli(pause.startMillis);
            Instant pauseEnd = Instant.ofEpochMilli(pause.endMillis);
            // Each pause becomes an oi0.V value built from its start and end instants, keeping
            // input order.
            pauses.add(oi0.V(pauseStart, pauseEnd));
         }

         Iterable routeEntries = workout.route;
         ArrayList points = new ArrayList<>(pz.d0(routeEntries, 10));

         for (WearLinkRoutePoint point : (Iterable<WearLinkRoutePoint>) routeEntries) {
            Instant time = Instant.ofEpochMilli(point.time);
            // Dividing by the double 1E07 keeps the fraction: a latitudeE7 of 515000000 gives
            // 51.5.
            double latitude = point.latitudeE7 / 1E07;
            double longitude = point.longitudeE7 / 1E07;
            Number rawAltitude = point.altitude;
            // Altitude and accuracy stay null when absent. A raw 105 becomes 10.5.
            Double altitude = rawAltitude != null ? Double.valueOf(rawAltitude.intValue() / 10.0) : null;
            Number rawAccuracy = point.accuracy;
            Double accuracy;
            if (rawAccuracy != null) {
               accuracy = Double.valueOf(rawAccuracy.intValue() / 10.0);
            } else {
               accuracy = null;
            }

            points.add(new WearOsWorkoutPoint(time, latitude, longitude, altitude, accuracy));
         }

         workouts.add(new WearOsWorkout(startTime, endTime, exerciseType, steps, distanceMetres, ascentMetres, pauses, points));
      }

      // logRoutes is passed into the WorkoutList unchanged, and this method never reads it.
      return new WorkoutList(workouts, logRoutes);
   }
}
