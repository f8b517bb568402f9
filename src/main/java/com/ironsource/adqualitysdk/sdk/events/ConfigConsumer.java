package com.ironsource.adqualitysdk.sdk.events;

final class ConfigConsumer implements Consumer2 {
    public final ConfigReader reader;

    public ConfigConsumer(ConfigReader configReader) {
        this.reader = configReader;
    }

    @Override
    public final void accept(String str) {
        int i = (ConfigReader.indexA + 39) % 128;
        ConfigReader.indexB = i;
        int i2 = i % 2;
        // The string goes on unchanged, null included; any checks belong to the reader.
        this.reader.handle(str);
        int i3 = ConfigReader.indexB + 31;
        ConfigReader.indexA = i3 % 128;
        if ((i3 % 2 != 0 ? '\f' : 'P') == 'P') {
            return;
        }
        int i4 = 32 / 0;
    }
}
