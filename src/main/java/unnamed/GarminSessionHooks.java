/*
 * Bundles eleven values handed to a session as one immutable holder: ten references and one
 * boolean flag. The references are providers for weather, location, agpsSource and calendar data,
 * find-phone handlers, a host-foreground check, setup and handshake callbacks, and a music source.
 * equals, hashCode and toString all work field by field, so two holders built from the same
 * references compare equal. A second constructor takes a bit mask and puts null or false in place
 * of each argument whose bit is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GarminSessionHooks {
    public final Function0<WeatherSnapshot> weatherProvider;
    public final Function0 locationProvider;
    public final Function0 agpsSource;
    public final Function2 calendarProvider;
    public final ValueCallback onFindPhone;
    public final Function0 onFindPhoneCancel;
    public final Function0 hostForeground;
    /**
     * The only primitive field, so the mask constructor's default for it is false rather than
     * null.
     */
    public final boolean setupWizardPending;
    public final Function0 onSetupWizardCompleted;
    public final Function0 onHandshakeReady;
    public final MusicSource music;

    /**
     * Stores each argument as given. Any of the ten reference arguments may be null, and equals,
     * hashCode and toString all handle that.
     */
    public GarminSessionHooks(Function0<WeatherSnapshot> weatherProvider, Function0 locationProvider, Function0 agpsSource, Function2 calendarProvider, ValueCallback onFindPhone, Function0 onFindPhoneCancel, Function0 hostForeground, boolean setupWizardPending, Function0 onSetupWizardCompleted, Function0 onHandshakeReady, MusicSource music) {
        this.weatherProvider = weatherProvider;
        this.locationProvider = locationProvider;
        this.agpsSource = agpsSource;
        this.calendarProvider = calendarProvider;
        this.onFindPhone = onFindPhone;
        this.onFindPhoneCancel = onFindPhoneCancel;
        this.hostForeground = hostForeground;
        this.setupWizardPending = setupWizardPending;
        this.onSetupWizardCompleted = onSetupWizardCompleted;
        this.onHandshakeReady = onHandshakeReady;
        this.music = music;
    }

    /**
     * A set bit replaces its argument with a default. Bits 1, 2, 4, 8, 16 and 32 null the first
     * six arguments, 128 forces setupWizardPending to false, and 256 and 512 null the last two
     * callbacks. hostForeground and music always come out null from this constructor. Example:
     * mask 516 (512 + 4) passes null for agpsSource and onHandshakeReady and keeps the rest.
     * ProviderRef, FindPhoneCallback and SetupCompletionRef arguments are passed where Function0
     * or ValueCallback is expected.
     */
    public GarminSessionHooks(Function0<WeatherSnapshot> weatherProvider, ProviderRef locationProvider, Function0 agpsSource, Function2 calendarProvider, FindPhoneCallback onFindPhone, ProviderRef onFindPhoneCancel, boolean setupWizardPending, SetupCompletionRef onSetupWizardCompleted, Function0 onHandshakeReady, int mask) {
        this((mask & 1) != 0 ? null : weatherProvider,
                (mask & 2) != 0 ? null : locationProvider,
                (mask & 4) != 0 ? null : agpsSource,
                (mask & 8) != 0 ? null : calendarProvider,
                (mask & 16) != 0 ? null : onFindPhone,
                (mask & 32) != 0 ? null : onFindPhoneCancel,
                null,
                (mask & 128) != 0 ? false : setupWizardPending,
                (mask & 256) != 0 ? null : onSetupWizardCompleted,
                (mask & 512) != 0 ? null : onHandshakeReady,
                null);
    }

    /**
     * Compares all eleven fields with null-aware equality. Function-typed fields compare through
     * their own equals, so two distinct callback objects are unequal unless their class defines
     * equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GarminSessionHooks)) {
            return false;
        }
        GarminSessionHooks that = (GarminSessionHooks) other;
        return Intrinsics.areEqual(this.weatherProvider, that.weatherProvider)
                && Intrinsics.areEqual(this.locationProvider, that.locationProvider)
                && Intrinsics.areEqual(this.agpsSource, that.agpsSource)
                && Intrinsics.areEqual(this.calendarProvider, that.calendarProvider)
                && Intrinsics.areEqual(this.onFindPhone, that.onFindPhone)
                && Intrinsics.areEqual(this.onFindPhoneCancel, that.onFindPhoneCancel)
                && Intrinsics.areEqual(this.hostForeground, that.hostForeground)
                && this.setupWizardPending == that.setupWizardPending
                && Intrinsics.areEqual(this.onSetupWizardCompleted, that.onSetupWizardCompleted)
                && Intrinsics.areEqual(this.onHandshakeReady, that.onHandshakeReady)
                && Intrinsics.areEqual(this.music, that.music);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31 and uses 0 for null. The
        // intermediate names do not line up one per field, but each field enters exactly once.
        int hash = this.weatherProvider == null ? 0 : this.weatherProvider.hashCode();
        int hash2 = ((hash * 31) + (this.locationProvider == null ? 0 : this.locationProvider.hashCode())) * 31;
        int hash3 = this.agpsSource == null ? 0 : this.agpsSource.hashCode();
        int hash4 = ((hash2 + hash3) * 31) + (this.calendarProvider == null ? 0 : this.calendarProvider.hashCode());
        int hash5 = this.onFindPhone == null ? 0 : this.onFindPhone.hashCode();
        int hash6 = ((hash4 * 31) + hash5) * 31;
        int hash7 = this.onFindPhoneCancel == null ? 0 : this.onFindPhoneCancel.hashCode();
        int hash8 = ((hash6 + hash7) * 31) + (this.hostForeground == null ? 0 : this.hostForeground.hashCode());
        // The boolean is mixed in by HashCombiner.withBoolean, starting from the running value
        // already multiplied by 31. onSetupWizardCompleted's hash is then added to its result
        // without another multiply.
        int hash9 = HashCombiner.withBoolean(hash8 * 31, 31, this.setupWizardPending);
        int hash10 = hash9 + (this.onSetupWizardCompleted == null ? 0 : this.onSetupWizardCompleted.hashCode());
        int hash11 = ((hash10 * 31) + (this.onHandshakeReady == null ? 0 : this.onHandshakeReady.hashCode())) * 31;
        int hash12 = this.music == null ? 0 : this.music.hashCode();
        return hash11 + hash12;
    }

    /**
     * Prints every field by name in declaration order, and each callback prints through its own
     * toString.
     */
    @Override
    public final String toString() {
        return "GarminSessionHooks(weatherProvider=" + this.weatherProvider + ", locationProvider=" + this.locationProvider + ", agpsSource=" + this.agpsSource + ", calendarProvider=" + this.calendarProvider + ", onFindPhone=" + this.onFindPhone + ", onFindPhoneCancel=" + this.onFindPhoneCancel + ", hostForeground=" + this.hostForeground + ", setupWizardPending=" + this.setupWizardPending + ", onSetupWizardCompleted=" + this.onSetupWizardCompleted + ", onHandshakeReady=" + this.onHandshakeReady + ", music=" + this.music + ")";
    }
}
