package app.screen;

/**
 * Where the target is, in video pixels (the video is 5760 x 3240).
 */
public class HitResult {

    //Class properties
    public final int x;
    public final int y;

    //Class constructor
    public HitResult(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
