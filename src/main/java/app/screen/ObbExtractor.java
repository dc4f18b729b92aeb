package app.screen;

import app.expansion.ExpansionZipFile;

import com.eldanix.oneshot.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the target tracks out of the expansion file that MainActivity plays its clips from. The
 * entry targets.txt holds one point a line: data set, time in ms, x, y (video pixels), comma
 * separated.
 */
public class ObbExtractor {

    public void load() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new ExpansionZipFile(ExpansionZipFile.mainPath(activity)).getInputStream("targets.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] point = line.split(",");
                if (point.length < 4) {
                    continue;
                }
                TreeMap<Integer, HitResult> track = tracks.get(point[0]);
                if (track == null) {
                    track = new TreeMap<Integer, HitResult>();
                    tracks.put(point[0], track);
                }
                track.put(Integer.parseInt(point[1]), new HitResult(Integer.parseInt(point[2]), Integer.parseInt(point[3])));
            }
        }
    }

    /**
     * Where the data set's target is at this playback time: its last point at or before it. With
     * no such point (or nothing loaded) the target is off the video, where no aim can hit it.
     */
    public HitResult findTarget(int positionMs, String dataSet) {
        TreeMap<Integer, HitResult> track = tracks.get(dataSet);
        Map.Entry<Integer, HitResult> point = (track == null) ? null : track.floorEntry(positionMs);
        return (point == null) ? new HitResult(-1000, -1000) : point.getValue();
    }

    //Class properties
    public final MainActivity activity;
    public final Map<String, TreeMap<Integer, HitResult>> tracks = new HashMap<String, TreeMap<Integer, HitResult>>();

    //Class constructor
    public ObbExtractor(MainActivity activity) {
        this.activity = activity;
    }
}
