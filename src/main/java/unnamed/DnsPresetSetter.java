/*
 * Task that applies one of three fixed pairs of DNS server addresses, chosen by kind. It first
 * passes the list to the converter, then writes the same addresses into the state as display text.
 */
package unnamed;

import java.util.List;

public final class DnsPresetSetter implements Task {
    public final byte kind;
    public final Converter converter;
    public final MutableState2 state;

    public DnsPresetSetter(Converter onUserSettingsChange, MutableState2 userSettings, byte b) {
        this.kind = b;
        this.converter = onUserSettingsChange;
        this.state = userSettings;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState2 mutableState2 = this.state;
        Converter converter = this.converter;
        // Kinds 0 and 1 choose the first two presets; any other value falls through to the third.
        switch (b) {
            case 0:
                List cloudflareServers = ListFactory.listOf(new String[]{"1.1.1.1", "1.0.0.1"});
                converter.apply(cloudflareServers);
                mutableState2.setValue(ListUtils.joinToString(cloudflareServers, ", ", null, null, null, 62));
                return unit;
            case 1:
                List googleServers = ListFactory.listOf(new String[]{"8.8.8.8", "8.8.4.4"});
                converter.apply(googleServers);
                mutableState2.setValue(ListUtils.joinToString(googleServers, ", ", null, null, null, 62));
                return unit;
            default:
                List quad9Servers = ListFactory.listOf(new String[]{"9.9.9.9", "149.112.112.112"});
                converter.apply(quad9Servers);
                mutableState2.setValue(ListUtils.joinToString(quad9Servers, ", ", null, null, null, 62));
                return unit;
        }
    }
}
