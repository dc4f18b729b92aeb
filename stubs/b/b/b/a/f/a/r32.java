// Stand-in for the ad SDK's entry point (not the SDK itself): it hands the one rewarded-video ad.
package b.b.b.a.f.a;

import android.content.Context;

import b.b.b.a.a.s.b_2;

public class r32 {

    private static final r32 INSTANCE = new r32();

    private final ze rewardedAd = new ze();

    public static r32 a() {
        return INSTANCE;
    }

    /** The one rewarded-video ad. */
    public b_2 a(Context context) {
        return rewardedAd;
    }
}
