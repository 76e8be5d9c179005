// Stand-in for Meituan Walle's channel reader (com.meituan.android.walle:library, not served). The real one reads
// the channel written into the APK signing block; an app run from the build (or under Robolectric) has none,
// so the default is returned, as the real reader does then.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
