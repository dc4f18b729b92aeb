/*
 * Binds the mission list's rows; the item count comes from levelNames, and the title and picture
 * arrays are read at the same positions, so they need at least as many entries.
 */
package app.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.oneshot.R;

/**
 * The mission list's rows: a level's picture, name and title. Rows past currentLevel (the rule
 * Missions opens with: position <= currentLevel) carry the unlock picture as locked.
 */
public class UnlockListAdapter extends ArrayAdapter<String> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new one is inflated without being attached, because
        // the list adds the returned view itself.
        View row = (convertView != null) ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
        ((ImageView) row.findViewById(R.id.rowpic)).setImageResource(imageID[position]);
        ((TextView) row.findViewById(R.id.rowname)).setText(levelNames[position]);
        ((TextView) row.findViewById(R.id.rowtitle)).setText(levelTitles[position]);
        // Visibility is set on every bind, both ways, so a recycled row drops a lock it showed for
        // another position. With currentLevel 2, rows 0 to 2 hide the lock and row 3 shows it.
        row.findViewById(R.id.rowlock).setVisibility((position <= currentLevel) ? View.INVISIBLE : View.VISIBLE);
        return row;
    }

    //Class properties
    public final Context context;
    public final String[] levelNames;
    public final String[] levelTitles;
    public final Integer[] imageID;
    public final int currentLevel;

    //Class constructor
    public UnlockListAdapter(Context context, String[] levelNames, String[] levelTitles, Integer[] imageID, int currentLevel) {
        super(context, R.layout.list_row, levelNames);
        this.context = context;
        this.levelNames = levelNames;
        this.levelTitles = levelTitles;
        this.imageID = imageID;
        this.currentLevel = currentLevel;
    }
}
