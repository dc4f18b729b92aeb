// Stand-in for the ad SDK's reward (not the SDK itself).
package b.b.b.a.f.a;

public class we {
}
