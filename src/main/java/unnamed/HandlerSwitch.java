/*
 * Packs many small callbacks into one class: the constructor stores four captured values plus a
 * kind byte, and invoke casts those values to the types the chosen branch expects and runs that
 * branch on its argument. Kinds 0 through 9 have their own branches, and any other kind falls to a
 * line parser for watch workout transfers. The other branches register the app's navigation
 * routes, wire a pointer registration, step scroll and fling animations frame by frame, apply
 * alpha, scale and origin to a graphics layer, and advance a set of timed animations. The rest
 * bind a state machine, forward data packets and navigate to a back-stack entry. The kind-7 branch
 * reads the fields of a second HandlerSwitch directly, so that one must have been built with the
 * kind-8 value layout.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import android.os.Bundle;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HandlerSwitch implements ValueCallback {
   /**
    * Selects the branch in invoke: 0 to 9 each have a case, and every other value runs the workout
    * line parser in the default branch.
    */
   public final byte kind;
   /**
    * The four values are untyped, and each branch casts them in the order A, B, C, D to its own
    * types. A constructor call with values that do not match its kind fails only later, with a
    * ClassCastException when invoke runs.
    */
   public final Object valueA;
   public final Object valueB;
   public final Object valueC;
   public final Object valueD;

   public HandlerSwitch(Object valueA, Object valueB, Object valueC, Object valueD, byte kind) {
      this.kind = kind;
      this.valueA = valueA;
      this.valueB = valueB;
      this.valueC = valueC;
      this.valueD = valueD;
   }

   @Override
   public final Object invoke(Object arg) {
      byte kind = this.kind;
      // Returned by the branches that have no result of their own.
      Unit done = Unit.INSTANCE;
      Object fourthValue = this.valueD;
      Object thirdValue = this.valueC;
      Object secondValue = this.valueB;
      Object firstValue = this.valueA;
      switch (kind) {
         case 0: {
            NavHostController destination = (NavHostController)firstValue;
            FlowSource primaryAction = (FlowSource)secondValue;
            FlowSource secondaryAction = (FlowSource)thirdValue;
            WeightFormatter formatter = (WeightFormatter)fourthValue;
            NavGraphBuilder builder = (NavGraphBuilder)arg;
            // The route table lives in OnboardingDispatch. The registrations below wait there for
            // their route bodies (not in the tree yet) and move into it as those come.
            new OnboardingDispatch(destination, primaryAction, secondaryAction, formatter, (byte)0).invoke(builder);
            // Each following registration pairs a route class with composable content. The content
            // is wrapped in ComposableLambdaImpl, whose first argument is the lambda's key and
            // whose true flag marks it as tracked.
            DispatchLambda setupAction = new DispatchLambda(secondaryAction, (byte)1);
            ComposableLambdaImpl setupContent = new ComposableLambdaImpl(1704196743, true, setupAction);
            RepositoryKt.addRoute(builder, RecordTypes.classOf(HealthConnectSetup.class), setupContent);
            // NavScreen backs four routes, and its byte picks the screen: 3 for history, 0 for
            // devices, 1 for pairing and 2 for settings.
            NavScreen historyScreen = new NavScreen(destination, (byte)3);
            ComposableLambdaImpl historyContent = new ComposableLambdaImpl(663904904, true, historyScreen);
            RepositoryKt.addRoute(builder, RecordTypes.classOf(HistoryRoute.class), historyContent);
            NavCallbackScreen syncScreen = new NavCallbackScreen(destination, secondaryAction);
            ComposableLambdaImpl syncContent = new ComposableLambdaImpl(-376386935, true, syncScreen);
            RepositoryKt.addRoute(builder, RecordTypes.classOf(SyncRoute.class), syncContent);
            // About, watch detail and watch scan reuse prebuilt shared content that takes no
            // values from this call.
            ComposableLambdaImpl aboutContent = FlowUtils.aboutContent;
            RepositoryKt.addRoute(builder, RecordTypes.classOf(AboutRoute.class), aboutContent);
            ProfileRouteContent profileAction = new ProfileRouteContent(formatter);
            ComposableLambdaImpl profileContent = new ComposableLambdaImpl(1837996683, true, profileAction);
            RepositoryKt.addRoute(builder, RecordTypes.classOf(ProfileRoute.class), profileContent);
            // getClass() throws NullPointerException here if the controller is null, before the
            // remaining screens capture it.
            destination.getClass();
            NavScreen devicesScreen = new NavScreen(destination, (byte)0);
            ComposableLambdaImpl devicesContent = new ComposableLambdaImpl(-1888139905, true, devicesScreen);
            RepositoryKt.addRoute(builder, RecordTypes.classOf(DevicesRoute.class), devicesContent);
            ComposableLambdaImpl watchDetailContent = WatchScreens.detailContent;
            RepositoryKt.addRoute(builder, RecordTypes.classOf(WatchDetailRoute.class), watchDetailContent);
            ComposableLambdaImpl watchScanContent = WatchScreens.scanContent;
            RepositoryKt.addRoute(builder, RecordTypes.classOf(WatchScanRoute.class), watchScanContent);
            NavScreen pairingScreen = new NavScreen(destination, (byte)1);
            ComposableLambdaImpl pairingContent = new ComposableLambdaImpl(-2128787323, true, pairingScreen);
            RepositoryKt.addRoute(builder, RecordTypes.classOf(WatchPairingRoute.class), pairingContent);
            NavScreen settingsScreen = new NavScreen(destination, (byte)2);
            ComposableLambdaImpl settingsContent = new ComposableLambdaImpl(1873794148, true, settingsScreen);
            RepositoryKt.addRoute(builder, RecordTypes.classOf(WatchSettingsRoute.class), settingsContent);
            return done;
         }
         case 1: {
            Cancellable node = (Cancellable)firstValue;
            SyncRequest request = (SyncRequest)secondValue;
            PointerState pointer = (PointerState)thirdValue;
            Action action = (Action)fourthValue;
            EffectScope scope = (EffectScope)arg;
            // Registration only happens while the node is active. An inactive node gets nothing
            // registered, but a DisposeResult is still returned.
            if (node.isActive()) {
               FloatValueHolder tracker = node.tracker;
               StateSink startSink = node.startSink;
               StateSink endSink = node.endSink;
               // The holder is created empty and handed to the callback first. It is filled once
               // the registration exists, so the callback can reach a registration that is built
               // after it.
               Ref.ObjectRef holder = new Ref.ObjectRef();
               MultiAction callback = new MultiAction(tracker, startSink, holder, (byte)20);
               Sink2 sink = request.sink;
               sink.register(pointer, action, callback, endSink);
               // The same registration ends up in three places: the request's current slot, the
               // holder seen by the callback, and the node.
               ZoneCallback registration = new ZoneCallback(request, sink);
               request.current.set(registration);
               holder.element = registration;
               node.registration = registration;
            }

            return new DisposeResult((byte)1);
         }
         case 2: {
            FloatBox previous = (FloatBox)firstValue;
            Dimension scroller = (Dimension)secondValue;
            FloatBox velocity = (FloatBox)thirdValue;
            ScopeHandle scope = (ScopeHandle)fourthValue;
            AnimationFrame frame = (AnimationFrame)arg;
            // delta is how far the animation moved since the last frame. With previous 10 and a
            // frame value of 25, delta is 15; if the scroller consumes only 14, the leftover 1
            // exceeds 0.5 and the animation is stopped.
            float delta = ((Number)frame.value.getValue()).floatValue() - previous.value;
            float consumed = scroller.consume(delta);
            // previous is updated even on a frame that cancels. The velocity is converted from the
            // frame's vector form to a float through the frame's type converter.
            previous.value = ((Number)frame.value.getValue()).floatValue();
            velocity.value = ((Number)frame.typeConverter.fromVector.invoke(frame.velocity)).floatValue();
            if (Math.abs(delta - consumed) > 0.5F) {
               // running is cleared before onCancel runs, so the cancel callback already sees the
               // animation stopped.
               frame.running.setValue(false);
               frame.onCancel.invoke();
            }

            // getClass() only forces a null check on the captured scope.
            scope.getClass();
            return done;
         }
         case 3: {
            MorphState state = (MorphState)firstValue;
            LazyAnimation originAnimation = state.originAnimation;
            LazyAnimation scaleAnimation = state.scaleAnimation;
            LazyAnimation alphaAnimation = state.alphaAnimation;
            StateHolder alphaState = (StateHolder)secondValue;
            StateHolder scaleState = (StateHolder)thirdValue;
            StateHolder originState = (StateHolder)fourthValue;
            LayerScope layer = (LayerScope)arg;
            float alpha;
            // Alpha, scale and origin each follow one pattern. The requested value comes from the
            // property's state holder, or from a default (alpha 1, scale 1, origin at 0.5, 0.5),
            // and is recorded as requested. It may then be replaced by the tracked value.
            if (alphaState != null) {
               alpha = ((Number)alphaState.getValue()).floatValue();
            } else {
               alpha = 1.0F;
            }

            LayerTarget target = state.target;
            FloatTrack alphaTrack = (FloatTrack)target.alphaValue;
            FloatTrack scaleTrack = (FloatTrack)target.scaleValue;
            state.requestedAlpha = alpha;
            int tracksAlpha;
            // Tracking applies only when the state is active and the target reports that it
            // follows alpha.
            if (state.isActive() && target.tracksAlpha()) {
               tracksAlpha = 1;
            } else {
               tracksAlpha = 0;
            }

            MutationMode mutating = MutationMode.Mutating;
            MutationMode catchingUp = MutationMode.MutatingCatchingUp;
            // While catching up with a running tween, the tween value is added to how far the
            // track has moved from its base: track 0.8, base 0.6 and tween 0.5 give 0.7.
            // Otherwise, in either mutating mode, the track value is used as it is; in any other
            // mode the requested alpha stands.
            if (tracksAlpha != 0 && state.mode() == catchingUp && (Boolean)((TweenState)alphaAnimation.getValue()).running.getValue()) {
               float animatedAlpha = ((Number)((TweenState)alphaAnimation.getValue()).current()).floatValue();
               alpha = alphaTrack.current() - state.alphaBase + animatedAlpha;
            } else if (tracksAlpha != 0 && (state.mode() == catchingUp || state.mode() == mutating)) {
               alpha = alphaTrack.current();
            }

            // The resolved value is saved back to the state only while it is active, but it is
            // applied to the layer either way.
            if (state.isActive()) {
               state.alpha = alpha;
            }

            layer.setAlpha(alpha);
            float scale;
            if (scaleState != null) {
               scale = ((Number)scaleState.getValue()).floatValue();
            } else {
               scale = 1.0F;
            }

            state.requestedScale = scale;
            int tracksScale;
            if (state.isActive() && target.tracksScale()) {
               tracksScale = 1;
            } else {
               tracksScale = 0;
            }

            if (tracksScale != 0 && state.mode() == catchingUp && (Boolean)((TweenState)scaleAnimation.getValue()).running.getValue()) {
               scale = ((Number)((TweenState)scaleAnimation.getValue()).current()).floatValue() + (scaleTrack.current() - state.scaleBase);
            } else if (tracksScale != 0 && (state.mode() == catchingUp || state.mode() == mutating)) {
               scale = scaleTrack.current();
            }

            if (state.isActive()) {
               state.scale = scale;
               if (tracksScale != 0) {
                  scaleTrack.current();
               }

               // While scale is tracked, each call adds a sample to a buffer created on first use.
               // The sample is keyed by the clock's frame time and holds the packed scale.
               if (tracksScale != 0) {
                  SampleBuffer samples = state.scaleSamples;
                  if (samples == null) {
                     samples = new SampleBuffer();
                     state.scaleSamples = samples;
                  }

                  long time = TimeUtils.toLong(FrameClocks.frameTime(state.clock));
                  // packs the scale into the high 32 bits and 0.0F into the low 32 bits
                  long packed = (long)Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(0.0F) & 4294967295L;
                  ((LongPairStore)samples.store).put(time, packed);
               }
            }

            layer.setScaleX(scale);
            layer.setScaleY(scale);
            long origin;
            if (originState != null) {
               // Origins travel as a packed long, and the default packs the pivot 0.5, 0.5.
               origin = ((PivotPoint)originState.getValue()).packedValue;
            } else {
               origin = PivotPoints.of(0.5F, 0.5F);
            }

            state.requestedOrigin = origin;
            int tracksOrigin;
            // Unlike alpha and scale, origin tracking is gated by the target's observable
            // hasOrigin flag.
            if (state.isActive() && (Boolean)((ObservableValue)target.hasOrigin).getValue()) {
               tracksOrigin = 1;
            } else {
               tracksOrigin = 0;
            }

            if (tracksOrigin != 0 && state.mode() == catchingUp && (Boolean)((TweenState)originAnimation.getValue()).running.getValue()) {
               origin = ((PivotPoint)((TweenState)originAnimation.getValue()).current()).packedValue;
            } else if (tracksOrigin != 0 && (state.mode() == catchingUp || state.mode() == mutating)) {
               origin = ((PivotPoint)((ObservableValue)target.originValue).getValue()).packedValue;
            }

            if (state.isActive()) {
               state.origin = origin;
            }

            layer.setOrigin(origin);
            return done;
         }
         case 4: {
            StateHolder timeOverride = (MutableStateHolder)firstValue;
            KeyHolder transition = (KeyHolder)secondValue;
            FloatBox scale = (FloatBox)thirdValue;
            CoroutineScope scope = (CoroutineScope)fourthValue;
            long frameTime = (Long)arg;
            // When an override state is present, it replaces the frame time as the play position.
            // startTime is still re-anchored to the raw frame time.
            StateHolder overrideState = (StateHolder)timeOverride.getValue();
            long playTime = overrideState != null ? ((Number)overrideState.getValue()).longValue() : frameTime;
            long startTime = transition.startTime;
            ObjectVector animations = transition.animations;
            // A startTime of Long.MIN_VALUE means not started yet. A first frame, or any change in
            // the coroutine context's duration scale, re-anchors startTime to this frame and flags
            // every step to restart, so each step measures its time from the new anchor.
            if (startTime == Long.MIN_VALUE || scale.value != ZoneProvider.durationScale(scope.getCoroutineContext())) {
               transition.startTime = frameTime;
               Object[] content = animations.content;
               int size = animations.size;

               for (int index = 0; index < size; index++) {
                  ((ProcessStep)content[index]).restart = true;
               }

               scale.value = ZoneProvider.durationScale(scope.getCoroutineContext());
            }

            float durationScale = scale.value;
            // A zero scale skips animating: every step jumps to its target value and stays flagged
            // to restart. The transition's running flag is left as it was.
            if (durationScale == 0.0F) {
               Object[] content = animations.content;
               int size = animations.size;

               for (int index = 0; index < size; index++) {
                  ProcessStep step = (ProcessStep)content[index];
                  Object targetValue = step.animation.target;
                  step.value.setValue(targetValue);
                  step.restart = true;
               }
            } else {
               // Elapsed time is stretched by the scale. For example, play time 1500, start 1000
               // and scale 2 give an elapsed time of 250.
               long elapsed = (long)((playTime - transition.startTime) / durationScale);
               Object[] content = animations.content;
               int size = animations.size;
               boolean allFinished = true;

               for (int index = 0; index < size; index++) {
                  ProcessStep step = (ProcessStep)content[index];
                  boolean finished = step.finished;
                  // Finished steps are skipped and keep the last value written to them.
                  if (!finished) {
                     step.parent.pending.setValue(Boolean.FALSE);
                     // A restarting step takes the current elapsed time as its zero point, so its
                     // stepTime starts at 0. With elapsed 250, stepTime is 0 on this frame and 100
                     // when elapsed reaches 350.
                     if (step.restart) {
                        step.restart = false;
                        step.startOffset = elapsed;
                     }

                     long stepTime = elapsed - step.startOffset;
                     Object stepValue = step.animation.valueAt(stepTime);
                     step.value.setValue(stepValue);
                     finished = step.animation.isFinishedAt(stepTime);
                     step.finished = finished;
                  }

                  if (!finished) {
                     allFinished = false;
                  }
               }

               // The transition reports running while at least one step is unfinished. With no
               // steps, allFinished stays true and it reports not running.
               transition.running.setValue(!allFinished);
            }

            return done;
         }
         case 5: {
            StateMachine machine = (StateMachine)firstValue;
            MachineInput input = (MachineInput)secondValue;
            MachineConfig config = (MachineConfig)thirdValue;
            MachineOutput output = (MachineOutput)fourthValue;
            EffectScope scope = (EffectScope)arg;
            // The new binding replaces any earlier one on the machine. The returned ReleaseAction,
            // given the machine, serves as the effect's disposal.
            machine.binding = new MachineBinding(input, config, output);
            return new ReleaseAction(machine, (byte)9);
         }
         case 6: {
            // The record forwarding of a standard sensor's notifications (RecordForwarder).
            DataPacket packet = (DataPacket)arg;
            // A new forwarder is built for each packet from the four captured values, and its
            // result becomes the callback's result.
            return new RecordForwarder((SyncType)firstValue, (GlucoseSyncManager)secondValue, (AccountItem)thirdValue, (List)fourthValue)
                  .forward(packet.source, packet.payload);
         }
         case 7: {
            Opener opener = (Opener)firstValue;
            LongBox pending = (LongBox)secondValue;
            SecretProvider2 provider = (SecretProvider2)thirdValue;
            HandlerSwitch flingHandler = (HandlerSwitch)fourthValue;
            AnimationFrame frame = (AnimationFrame)arg;
            ObservableValue value = frame.value;
            FlowSource onCancel = frame.onCancel;
            ObservableValue running = frame.running;
            Object current = value.getValue();
            // offsets maps the animation value to a packed offset. delta is how far that offset
            // has moved beyond what pending already holds.
            long offset = opener.offsets.offsetOf(current);
            long remaining = pending.value;
            UnitScaleSpec offsets = opener.offsets;
            long delta = offsets.difference(offset, remaining);
            // A nonzero delta is passed through measurements.apply and converted back. If what
            // comes back differs from delta, part of the move was not absorbed, and the animation
            // stops before pending advances.
            if (!offsets.isZero(delta)) {
               long step = offsets.toDelta(delta);
               Measurements measurements = provider.measurements;
               if (!offsets.isZero(offsets.difference(delta, offsets.convert(measurements.apply(measurements.mode, step, 1))))) {
                  running.setValue(false);
                  onCancel.invoke();
                  return done;
               }

               // pending only ever grows by a fully absorbed delta, so it tracks the total applied
               // so far.
               pending.value = offsets.add(pending.value, delta);
            }

            long target = pending.value;
            // The second handler is not invoked; its four fields are read as the kind-8 layout:
            // opener, last event, last offset and moved flag.
            Opener innerOpener = (Opener)flingHandler.valueA;
            Ref.ObjectRef lastEvent = (Ref.ObjectRef)flingHandler.valueB;
            LongBox lastOffset = (LongBox)flingHandler.valueC;
            Ref.BooleanRef moved = (Ref.BooleanRef)flingHandler.valueD;
            EventQueue events = innerOpener.events;
            OffsetOps ops = innerOpener.offsets;
            Event event = Opener.poll(events);
            if (event != null) {
               FloatValueHolder tracker = innerOpener.tracker;
               long time = event.time;
               // event.offset packs x as a float in the high 32 bits and y in the low 32 bits.
               // Each is fed to its own velocity tracker with the event time.
               long position = event.offset;
               ((Sink3)tracker.xTracker).addPoint(Float.intBitsToFloat((int)(position >> 32)), time);
               ((Sink3)tracker.yTracker).addPoint(Float.intBitsToFloat((int)(position & 4294967295L)), time);
               Event merged = ((Event)lastEvent.element).merge(event);
               lastEvent.element = merged;
               // lastOffset takes the merged offset, and moved records whether it differs from the
               // animation's current target.
               moved.element = !ops.isZero(ops.difference(lastOffset.value = ops.convert(merged.offset), target));
            }

            boolean polled;
            if (event != null) {
               polled = true;
            } else {
               polled = false;
            }

            // Any polled event stops the animation, whether or not moved was set.
            if (polled) {
               running.setValue(false);
               onCancel.invoke();
            }

            return done;
         }
         case 8: {
            Opener opener = (Opener)firstValue;
            Ref.ObjectRef lastEvent = (Ref.ObjectRef)secondValue;
            LongBox lastOffset = (LongBox)thirdValue;
            Ref.BooleanRef moved = (Ref.BooleanRef)fourthValue;
            ScrollTarget scrollTarget = (ScrollTarget)arg;
            EventQueue events = opener.events;
            UnitScaleSpec offsets = opener.offsets;
            // Same polling and velocity tracking as the kind-7 branch, without an animation. Here
            // moved is set when the merged offset differs from zero.
            Event event = Opener.poll(events);
            if (event != null) {
               FloatValueHolder tracker = opener.tracker;
               long time = event.time;
               long position = event.offset;
               ((Sink3)tracker.xTracker).addPoint(Float.intBitsToFloat((int)(position >> 32)), time);
               ((Sink3)tracker.yTracker).addPoint(Float.intBitsToFloat((int)(position & 4294967295L)), time);
               Event merged = ((Event)lastEvent.element).merge(event);
               lastEvent.element = merged;
               long converted = lastOffset.value = offsets.convert(merged.offset);
               // getClass() only forces a null check on the scroll target.
               scrollTarget.getClass();
               moved.element = !offsets.isZero(offsets.difference(converted, 0L));
            }

            // The Boolean result is true only when an event was taken from the queue.
            return event != null;
         }
         case 9: {
            Ref.BooleanRef handled = (Ref.BooleanRef)firstValue;
            Action2 navigator = (Action2)secondValue;
            BaseHandler handler = (BaseHandler)thirdValue;
            Bundle bundle = (Bundle)fourthValue;
            NavBackStackEntry item = (NavBackStackEntry)arg;
            // getClass() throws NullPointerException on a null entry before anything is changed.
            item.getClass();
            // handled is set before navigating, so it is already true if navigate throws.
            handled.element = true;
            navigator.navigate(handler, bundle, item, NoItems.INSTANCE);
            return done;
         }
         default: {
            Ref.ObjectRef workout = (Ref.ObjectRef)firstValue;
            ArrayList pauses = (ArrayList)secondValue;
            ArrayList routePoints = (ArrayList)thirdValue;
            ArrayList pendingLines = (ArrayList)fourthValue;
            String line = (String)arg;
            line.getClass();
            // Lines starting with "WO " open a new workout. Other lines are tried as pauses or
            // route points for the current workout, then as protocol messages.
            boolean startsWorkout = line.startsWith("WO ");
            ParseResult result = Consumed.INSTANCE;
            if (startsWorkout) {
               // The pauses, points and pending lines gathered for the previous workout are
               // flushed before the new header is parsed, even if that header turns out invalid.
               WatchCommandSession.flush(workout, pauses, routePoints, pendingLines);
               ArrayList fields = ZoneProvider.splitFields(line);
               WatchLinkWorkout parsedWorkout;
               // The header fields are start, end and count, then three scaled numbers: fields 4
               // and 5 are scaled by 1000000 and field 6 by 10000000. The header is accepted only
               // if start > 0, end > start, end − start ≤ 86400000 and 0 ≤ count ≤ 1000. For
               // example, start 1000 with end 86401000 passes, and end 86401001 fails.
               if (fields.size() >= 7 && AppUtils.areEqual(fields.get(0), "WO")) {
                  Long start = NumberParser.toLongOrNull((String)fields.get(1));
                  if (start != null) {
                     long startTime = start;
                     Long end = NumberParser.toLongOrNull((String)fields.get(2));
                     if (end != null) {
                        long endTime = end;
                        Integer count = NumberParser.toIntOrNull((String)fields.get(3));
                        if (count != null) {
                           int countValue = count;
                           ScaledNumber fourthField = ZoneProvider.parseScaled((String)fields.get(4), 1000000);
                           ScaledNumber fifthField;
                           ScaledNumber sixthField;
                           if (fourthField != null && (fifthField = ZoneProvider.parseScaled((String)fields.get(5), 1000000)) != null
                                 && (sixthField = ZoneProvider.parseScaled((String)fields.get(6), 10000000)) != null
                                 && startTime > 0L && endTime > startTime
                                 && endTime - startTime <= 86400000L && countValue >= 0
                                 && countValue < 1001) {
                              NoItems empty = NoItems.INSTANCE;
                              parsedWorkout = new WatchLinkWorkout(startTime, endTime, countValue, fourthField.value, fifthField.value, sixthField.value, empty, empty);
                           } else {
                              parsedWorkout = null;
                           }
                        } else {
                           parsedWorkout = null;
                        }
                     } else {
                        parsedWorkout = null;
                     }
                  } else {
                     parsedWorkout = null;
                  }
               } else {
                  parsedWorkout = null;
               }

               // A rejected header leaves workout null. WP and WR lines are then not collected and
               // fall through to protocol parsing.
               workout.element = parsedWorkout;
            } else {
               if (workout.element != null) {
                  ArrayList pauseFields = ZoneProvider.splitFields(line);
                  WatchPause pause;
                  if (pauseFields.size() >= 3 && AppUtils.areEqual(pauseFields.get(0), "WP")) {
                     Long pauseStart = NumberParser.toLongOrNull((String)pauseFields.get(1));
                     if (pauseStart != null) {
                        long pauseStartTime = pauseStart;
                        Long pauseEnd = NumberParser.toLongOrNull((String)pauseFields.get(2));
                        if (pauseEnd != null) {
                           long pauseEndTime = pauseEnd;
                           // A pause needs start > 0 and an end strictly after the start, so equal
                           // times are rejected.
                           if (pauseStartTime > 0L && pauseEndTime > pauseStartTime) {
                              pause = new WatchPause(pauseStartTime, pauseEndTime);
                           } else {
                              pause = null;
                           }
                        } else {
                           pause = null;
                        }
                     } else {
                        pause = null;
                     }
                  } else {
                     pause = null;
                  }

                  if (pause != null) {
                     // At most 200 pauses are kept. Further valid pauses are dropped but still
                     // reported as Consumed.
                     if (pauses.size() < 200) {
                        pauses.add(pause);
                     }

                     return result;
                  }

                  // A line that is not a valid pause is split again and tried as a route point.
                  ArrayList pointFields = ZoneProvider.splitFields(line);
                  WatchRoutePoint routePoint;
                  if (pointFields.size() >= 6 && AppUtils.areEqual(pointFields.get(0), "WR")) {
                     Long pointTime = NumberParser.toLongOrNull((String)pointFields.get(1));
                     if (pointTime != null) {
                        long time = pointTime;
                        Integer latitudeValue = NumberParser.toIntOrNull((String)pointFields.get(2));
                        if (latitudeValue != null) {
                           int latitude = latitudeValue;
                           Integer longitudeValue = NumberParser.toIntOrNull((String)pointFields.get(3));
                           if (longitudeValue != null) {
                              int longitude = longitudeValue;
                              String altitudeText = (String)pointFields.get(4);
                              ScaledNumber altitude;
                              // "-" marks a missing altitude and gives an empty ScaledNumber. A
                              // number outside -100000..100000, or text that is not a number,
                              // rejects the whole point.
                              if (AppUtils.areEqual(altitudeText, "-")) {
                                 altitude = new ScaledNumber((Integer)null);
                              } else {
                                 Number altitudeNumber = NumberParser.toIntOrNull(altitudeText);
                                 if (altitudeNumber != null) {
                                    int altitudeRaw = altitudeNumber.intValue();
                                    if (-100000 > altitudeRaw || altitudeRaw > 100000) {
                                       altitudeNumber = null;
                                    }

                                    if (altitudeNumber != null) {
                                       int altitudeChecked = altitudeNumber.intValue();
                                       altitude = new ScaledNumber(altitudeChecked);
                                    } else {
                                       altitude = null;
                                    }
                                 } else {
                                    altitude = null;
                                 }
                              }

                              ScaledNumber accuracy;
                              // Latitude must lie within -900000000..900000000 and longitude
                              // within -1800000000..1800000000, both inclusive; accuracy is scaled
                              // by 100000. For example, latitude 900000000 passes and 900000001
                              // fails.
                              if (altitude != null && (accuracy = ZoneProvider.parseScaled((String)pointFields.get(5), 100000)) != null
                                    && time > 0L && -900000000 <= latitude && latitude < 900000001
                                    && -1800000000 <= longitude && longitude < 1800000001) {
                                 routePoint = new WatchRoutePoint(time, latitude, longitude, altitude.value, accuracy.value);
                              } else {
                                 routePoint = null;
                              }
                           } else {
                              routePoint = null;
                           }
                        } else {
                           routePoint = null;
                        }
                     } else {
                        routePoint = null;
                     }
                  } else {
                     routePoint = null;
                  }

                  if (routePoint != null) {
                     // At most 9000 route points are kept, and further valid points are dropped
                     // but still reported as Consumed.
                     if (routePoints.size() < 9000) {
                        routePoints.add(routePoint);
                     }

                     return result;
                  }
               }

               // A line not collected above is tried as a protocol message. A valid message
               // flushes the current workout and completes with all pending lines plus the message
               // payload; anything else is reported as Ignored.
               ProtocolMessage message = ProtocolCodec.parse(line);
               if (message != null) {
                  WatchCommandSession.flush(workout, pauses, routePoints, pendingLines);
                  result = new Completed(new ParsedBatch(pendingLines, message.payload));
               } else {
                  result = Ignored.INSTANCE;
               }
            }

            return result;
         }
      }
   }
}
