// Stand-in for the ad SDK's rewarded-video ad (not the SDK itself): a load succeeds at once;
// showing a loaded ad uses it up, hands the listener a reward, then closes.
package b.b.b.a.f.a;

import b.b.b.a.a.d;
import b.b.b.a.a.s.b_2;
import b.b.b.a.a.s.c_2;

public class ze implements b_2 {

    public c_2 listener;

    public boolean loaded;

    /** Sets the listener. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the unit and request. */
    public void a(String unitId, d request) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad: the reward, then the close. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.a(new we());
        listener.E();
    }
}
