// Stand-in for Google Maps' MapsInitializer (com.google.android.gms.maps), written from the app's
// callers. The stand-in map needs no set-up, so there is nothing to do.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
