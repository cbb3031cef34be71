/*
 * Turns a single value into a key-value callback, with kind choosing the mapping. Kind 0 takes a
 * SensorSetting and sends its key together with its value, formatted by the shared settings
 * formatter. Every other kind takes a Boolean and sends a fixed key with one of two fixed strings.
 * The callback's return value is ignored, and Unit is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SensorSettingHandler implements ValueCallback {
    public final byte kind;
    public final Function2 callback;

    public SensorSettingHandler(Function2 p, byte kind) {
        this.kind = kind;
        this.callback = p;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                SettingsFormat measureScope = ComposeHelper.settingsFormat;
                SensorSetting setting = (SensorSetting) object;
                this.callback.invoke(setting.key.getValue(), measureScope.formatter.format(setting.value));
                return Unit.INSTANCE;
            case 1:
                // Example: kind 1 with true sends hr_day with "600"; with false it sends "10".
                this.callback.invoke("hr_day", ((Boolean) object).booleanValue() ? "600" : "10");
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("sleep_hold", ((Boolean) object).booleanValue() ? "synced" : "lock");
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke("hr_source", ((Boolean) object).booleanValue() ? "samsung" : "sensor");
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke("hrv_source", ((Boolean) object).booleanValue() ? "samsung" : "sensor");
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke("skin", ((Boolean) object).booleanValue() ? "1" : "0");
                return Unit.INSTANCE;
            // Any kind outside 0 to 5, including negative bytes, falls through to here and sets
            // spo2.
            default:
                this.callback.invoke("spo2", ((Boolean) object).booleanValue() ? "1" : "0");
                return Unit.INSTANCE;
        }
    }
}
