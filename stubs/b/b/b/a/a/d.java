// Stand-in for the ad SDK's ad request (not the SDK itself): no network, no real ad.
package b.b.b.a.a;

public class d {

    /** What an interstitial's loader takes: the settings the request was built from. */
    public final a_2 a;

    d(a_2 settings) {
        this.a = settings;
    }

    /** Builds a request. */
    public static class a_2 {

        public d a() {
            return new d(this);
        }
    }
}
