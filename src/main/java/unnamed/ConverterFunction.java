/*
 * A single function object that dispatches on its kind byte to one of thirty branches, each a
 * small conversion or side effect on the one argument. Each branch casts the argument to the type
 * it expects, so an argument of another type raises ClassCastException. Some branches compute and
 * return a value. Others change the argument and return Unit. The last two send a command through
 * a watch session.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.LinkedHashMap;

public final class ConverterFunction implements ConverterFunction2
{
    /**
     * This byte picks the branch in invoke. Any value outside 0 through 28, including a negative
     * byte, falls through to the default branch.
     */
    public final byte kind;

    /**
     * The source is ignored and the kind is fixed at 3, so invoke answers false for any candidate
     * item.
     */
    public ConverterFunction(EventSource source)
    {
        kind = 3;
    }

    public ConverterFunction(byte kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o)
    {
        byte kind = this.kind;
        // Case 1 returns this null when the context is not a ContextWrapper.
        Context fallback = null;
        Unit unit = Unit.INSTANCE;
        switch (kind)
        {
            case 0:
            {
                StatusValue status = (StatusValue) o;
                // Answers false only for a non-null status whose code is 2. A null status or any
                // other code gives true.
                return !(status != null && status.code == 2);
            }
            case 1:
            {
                Context context = (Context) o;
                // getClass makes a null context throw NullPointerException before the wrapper test
                // runs.
                context.getClass();
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : fallback;
            }
            case 2:
            {
                InputItem item = (InputItem) o;
                // Every input item is accepted. The cast still rejects arguments of other types.
                return Boolean.TRUE;
            }
            case 3:
            {
                CandidateItem candidate = (CandidateItem) o;
                return Boolean.FALSE;
            }
            case 4:
                // Kinds 4 and 7 run the same conversion.
                return FitEncoder.convert((SourceState) o);
            case 5:
                return (PassThroughValue) o;
            case 6:
            {
                PersistentMap persistent = (PersistentMap) o;
                ObjectCodec codec = LocalConfiguration.configurationKey;
                persistent.getClass();
                // The configuration read's result is discarded, and the Resources come only from
                // the context entry read on the next line.
                ScaleScreenUtils.readState(persistent, codec);
                return ((Context) ScaleScreenUtils.readState(persistent, LocalConfiguration.contextKey)).getResources();
            }
            case 7:
                return FitEncoder.convert((SourceState) o);
            case 8:
            {
                PropertyReceiver viewState = (PropertyReceiver) o;
                PropertyRef[] array = PropertyDefaults.keys;
                // Marks the receiver with the heading key, using Unit as the value.
                viewState.set(PropertyKeys.headingKey, unit);
                return unit;
            }
            case 9:
            {
                ((Long) o).getClass();
                return unit;
            }
            case 10:
            {
                PropertyReceiver viewState = (PropertyReceiver) o;
                PropertyRef[] array = PropertyDefaults.keys;
                // Same as kind 8, but with the disabled key.
                viewState.set(PropertyKeys.disabledKey, unit);
                return unit;
            }
            case 11:
            {
                ((Long) o).getClass();
                return unit;
            }
            case 12:
            {
                LayoutEntry value = (LayoutEntry) o;
                return unit;
            }
            case 13:
            {
                EdgeEvent event = (EdgeEvent) o;
                return null;
            }
            case 14:
            {
                Boolean value = (Boolean) o;
                // Unboxing throws on a null Boolean. Otherwise the same object is returned.
                value.booleanValue();
                return value;
            }
            case 15:
                // A null state passes the cast and fails instanceof, so it yields true, the same
                // as any state that is not pressed.
                return !((InputState) o instanceof PressedState);
            case 16:
                PropertyDefaults.applyDefaults((PropertyReceiver) o);
                return unit;
            case 17:
                // A new NoUnitOverride is created on every call.
                return new NoUnitOverride().invoke(o);
            case 18:
            {
                OptionsBuilder options = (OptionsBuilder) o;
                options.getClass();
                // Kinds 18 through 23 and kind 25 all make this same change to the builder.
                options.isFirstRun = true;
                return unit;
            }
            case 19:
            {
                OptionsBuilder options = (OptionsBuilder) o;
                options.getClass();
                options.isFirstRun = true;
                return unit;
            }
            case 20:
            {
                OptionsBuilder options = (OptionsBuilder) o;
                options.getClass();
                options.isFirstRun = true;
                return unit;
            }
            case 21:
            {
                OptionsBuilder options = (OptionsBuilder) o;
                options.getClass();
                options.isFirstRun = true;
                return unit;
            }
            case 22:
            {
                OptionsBuilder options = (OptionsBuilder) o;
                options.getClass();
                options.isFirstRun = true;
                return unit;
            }
            case 23:
            {
                OptionsBuilder options = (OptionsBuilder) o;
                options.getClass();
                options.isFirstRun = true;
                return unit;
            }
            case 24:
            {
                OptionsBuilder options = (OptionsBuilder) o;
                options.getClass();
                // Kind 24 instead targets the onboarding destination class, with sampleSize -1,
                // mutable set and recycled cleared. It leaves the first-run flag untouched.
                options.transform = ClassReference.forClass(OnboardingDestination.class);
                options.sampleSize = -1;
                options.isMutable = true;
                options.isRecycled = false;
                return unit;
            }
            case 25:
                ((OptionsBuilder) o).isFirstRun = true;
                return unit;
            case 26:
            {
                TextLayoutResult layout = (TextLayoutResult) o;
                return unit;
            }
            case 27:
            {
                DisplayMode value = (DisplayMode) o;
                value.getClass();
                // The result is the constant's declared identifier, not its toString.
                return value.name();
            }
            case 28:
            {
                WatchCommandSession session = (WatchCommandSession) o;
                CommandHandler writer = new CommandHandler((byte) 29);
                // Kind 28 sends the default simple command with a command handler of kind 29.
                return session.sendCommand(SimpleCommand.DEFAULT, writer);
            }
            default:
            {
                WatchCommandSession session = (WatchCommandSession) o;
                session.getClass();
                LinkedHashMap map = new LinkedHashMap();
                MapCollector collector = new MapCollector(map, (byte) 19);
                // The default branch sends the map command with a MapCollector of kind 19 that
                // wraps a fresh LinkedHashMap.
                return session.sendCommand(MapCommand.DEFAULT, collector);
            }
        }
    }
}
