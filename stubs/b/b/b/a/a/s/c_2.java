// Stand-in for the ad SDK's rewarded-video listener (not the SDK itself). a(we) hands the
// reward and E() tells that the ad closed; the stand-in calls no other.
package b.b.b.a.a.s;

import b.b.b.a.f.a.we;

public interface c_2 {

    void v();

    void B();

    void u();

    void a(int code);

    void k();

    void a(we reward);

    void E();

    void j();
}
