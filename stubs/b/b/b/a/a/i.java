// Stand-in for the ad SDK's interstitial ad (not the SDK itself): a load succeeds at once, and
// showing one uses it up and shows nothing.
package b.b.b.a.a;

import android.content.Context;

public class i {

    public String unitId;

    /** Loads and shows this ad. */
    public final Loader a_5 = new Loader();

    public i(Context context) {
    }

    /** Sets the ad unit. */
    public void a(String unitId) {
        this.unitId = unitId;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return a_5.loaded;
    }

    public static class Loader {

        public boolean loaded;

        /** Loads an ad for the request. */
        public void a(d.a_2 request) {
            loaded = true;
        }

        /** Shows the loaded ad, using it up. */
        public void c() {
            loaded = false;
        }
    }
}
