// Stand-in for the ad SDK's rewarded-video ad type (not the SDK itself); ze is the one ad.
package b.b.b.a.a.s;

public interface b_2 {
}
