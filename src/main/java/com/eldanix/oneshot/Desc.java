/*
 * Shows the briefing for one mission and then launches it. The caller passes a part number and a
 * level as string extras. From them the activity picks a picture by drawable name and a briefing
 * text from string resources. When the save button is tapped, a per-level table written as a
 * switch fills an Intent with the mission settings (timings, weapons, explosion kinds and sizes,
 * texts and names), stops the background sound service and hands everything to MainActivity.
 * partNo and level are read once in onCreate and reach the click listener through fields, so the
 * listener depends on onCreate having run first.
 */
package com.eldanix.oneshot;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain Activity that ignores savedInstanceState; every value it uses is rebuilt from the
 * launching Intent in onCreate.
 */
public class Desc extends Activity {
    /**
     * Filled with the part-specific briefing in onCreate. It keeps the layout's own text when the
     * part/level pair has no matching string.
     */
    public TextView descriptionText;
    /**
     * Built in onCreate but used only to stop the service when the mission starts; nothing in this
     * class starts the service.
     */
    public Intent backgroundSoundIntent;
    /**
     * Part number as a string from the "partno" extra. "1" and "2" are the only values the code
     * branches on; anything else gets the fallback image suffix and no description.
     */
    public String partNo;
    /**
     * Level as a string from the "level" extra, matched against "1" to "18". It also becomes part
     * of the drawable name and is forwarded unchanged to MainActivity.
     */
    public String level;
    /**
     * Clickable image whose listener is this screen's only path to MainActivity.
     */
    public ImageView saveButton;
    /**
     * Shows the level picture, which onCreate looks up by a composed drawable name.
     */
    public ImageView pictureView;

    /**
     * Goes to Missions instead of popping the back stack. finish() then removes this screen, so
     * backing out of Missions does not return here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Desc.this,Missions.class));
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //we specify the layout
        setContentView(R.layout.desc);

        //we prevent display lock
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //we specify the UI views
        saveButton       = findViewById(R.id.descentrysave);
        descriptionText  = (TextView)findViewById(R.id.descentryleveldesc);
        pictureView      = (ImageView)findViewById(R.id.descpic);

        ///we get the Intent and store the data
        Intent incomingInt = getIntent();
        // Both extras are preconditions: equals is called on partNo and the string switch hashes
        // level, so a missing extra (null) throws a NullPointerException before anything is shown.
        partNo = incomingInt.getStringExtra("partno");
        level = incomingInt.getStringExtra("level");

        //we set the img we want
        String imgChoice = "v" + level;
        // The name is "v" + level + a part suffix. For example, level "7" with part "1" gives
        // "v7p1", the same string sent below as the "db1" and "v1" extras for level 7.
        if(partNo.equals("1")){
            imgChoice += "p1";
        }
        else if(partNo.equals("2")){
            // Part "2" gives, for example, "v12p2" for level 12. Any other part value takes the
            // else branch and appends "v1", so part "3" at level "4" yields "v4v1".
            imgChoice += "p2";
        }
        else imgChoice += "v1";

        //we look up the drawable id by name
        int drawableId = getResources().getIdentifier(imgChoice,"drawable",getPackageName());
        // getIdentifier returns 0 when no drawable has the composed name, so a logged 0 means the
        // name built above matched no resource.
        Log.d("drawableId = ","" +drawableId);
        Uri uri = Uri.parse("android.resource://"+getPackageName()+ "/" + drawableId);
        pictureView.setImageURI(uri);

        //we prepare the background sound service intent
        backgroundSoundIntent = new Intent(this,BackgroundSoundService.class);

        //we set the description
        if(partNo.equals("1")){
            // Part 1 has one description string per level, "1" to "18". A level outside that set
            // matches no case, and the text stays as the layout defines it.
            switch (level){
                case "1":descriptionText.setText(getString(R.string.desc1));
                break;
                case "2":descriptionText.setText(getString(R.string.desc2));
                    break;
                case "3":descriptionText.setText(getString(R.string.desc3));
                    break;
                case "4":descriptionText.setText(getString(R.string.desc4));
                    break;
                case "5":descriptionText.setText(getString(R.string.desc5));
                    break;
                case "6":descriptionText.setText(getString(R.string.desc6));
                    break;
                case "7":descriptionText.setText(getString(R.string.desc7));
                    break;
                case "8":descriptionText.setText(getString(R.string.desc8));
                    break;
                case "9":descriptionText.setText(getString(R.string.desc9));
                    break;
                case "10":descriptionText.setText(getString(R.string.desc10));
                    break;
                case "11":descriptionText.setText(getString(R.string.desc11));
                    break;
                case "12":descriptionText.setText(getString(R.string.desc12));
                    break;
                case "13":descriptionText.setText(getString(R.string.desc13));
                    break;
                case "14":descriptionText.setText(getString(R.string.desc14));
                    break;
                case "15":descriptionText.setText(getString(R.string.desc15));
                    break;
                case "16":descriptionText.setText(getString(R.string.desc16));
                    break;
                case "17":descriptionText.setText(getString(R.string.desc17));
                    break;
                case "18":descriptionText.setText(getString(R.string.desc18));
                    break;
            }
        }
        // A separate if rather than else-if, but no partNo can equal both "1" and "2", so at most
        // one of the two switches runs.
        if(partNo.equals("2")){
            // Part 2 briefings exist only for levels 1, 2, 3 and 12. These are the same levels
            // that send isparts true in the click handler below; every other level keeps the
            // layout's text.
            switch (level) {
                case "1":
                    descriptionText.setText(getString(R.string.desc1p2));
                    break;
                case "2":
                    descriptionText.setText(getString(R.string.desc2p2));
                    break;
                case "3":
                    descriptionText.setText(getString(R.string.desc3p2));
                    break;
                case "12":
                    descriptionText.setText(getString(R.string.desc12p2));
                    break;
            }
        }

        // The listener reads the level and partNo fields at tap time. This class assigns them only
        // in onCreate, so the mission sent matches the briefing shown.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case below fills this Intent with the same 18 keys; only the values differ
                // from level to level.
                Intent destint = new Intent(Desc.this,MainActivity.class);
                // Only the level selects a row here; the part number is ignored, so part 1 and
                // part 2 of a level send the same extras except currentPart, which is fixed after
                // the switch. A level outside "1" to "18" adds none of these keys, and
                // MainActivity then receives only level, plus currentPart for part 2.
                switch (level){
                    // isNight and ismoving are false for every level in this table.
                    case "1": destint.putExtra("isNight",false);
                        destint.putExtra("ismoving",false);
                        // isparts is true only for levels 1, 2, 3 and 12, matching the levels that
                        // have a part-2 briefing in onCreate.
                        destint.putExtra("isparts",true);
                        // ETA1 and ETA2 are int extras, one per mission part. Level 1 sends 26 and
                        // 50, and 50 is the largest ETA2 in the table.
                        destint.putExtra("ETA1",26);
                        destint.putExtra("ETA2",50);
                        // The weapon and explosion kinds are plain strings from a small set used
                        // across this table: "bullet" or "missile" for weapons, and "gas", "ex" or
                        // "blood" for explosions.
                        destint.putExtra("part1Weapon","bullet");
                        destint.putExtra("part2Weapon","missile");
                        destint.putExtra("explosion1","gas");
                        destint.putExtra("explosion2","ex");
                        // The explosion sizes are put as Strings, not ints, so the receiver must
                        // read them with getStringExtra. Level 1 uses "300" for part 1 and "400"
                        // for part 2.
                        destint.putExtra("explosion1size","300");
                        destint.putExtra("explosion2size","400");
                        // desc1 reuses the level's part-1 briefing string, the same one shown on
                        // this screen for part 1. desc2 is an inline literal instead of a
                        // resource.
                        destint.putExtra("desc1",getString(R.string.desc1));
                        destint.putExtra("desc2","The Minister is heading home unguarded hit home before reaching villa.");
                        // Every case sets currentPart to "1". The code after the switch replaces
                        // it when this briefing was for part 2.
                        destint.putExtra("currentPart","1");
                        // The db and v names follow the pattern v<level>p<part>, matching the
                        // drawable names composed in onCreate for parts 1 and 2.
                        destint.putExtra("db1","v1p1");
                        destint.putExtra("db2","v1p2");
                        destint.putExtra("v1","v1p1");
                        destint.putExtra("v2","v1p2");
                    break;
                    // Level 2 uses bullets in both parts, with "blood" explosions sized "200" and
                    // then "100", and ETAs 21 and 24.
                    case "2": destint.putExtra("isNight",false);
                        destint.putExtra("ismoving",false);
                        destint.putExtra("isparts",true);
                        destint.putExtra("ETA1",21);
                        destint.putExtra("ETA2",24);
                        destint.putExtra("part1Weapon","bullet");
                        destint.putExtra("part2Weapon","bullet");
                        destint.putExtra("explosion1","blood");
                        destint.putExtra("explosion2","blood");
                        destint.putExtra("explosion1size","200");
                        destint.putExtra("explosion2size","100");
                        destint.putExtra("desc1",getString(R.string.desc2));
                        destint.putExtra("desc2","The carrier was watched in the train station carrying yellow bag, shoot him");
                        destint.putExtra("currentPart","1");
                        destint.putExtra("db1","v2p1");
                        destint.putExtra("db2","v2p2");
                        destint.putExtra("v1","v2p1");
                        destint.putExtra("v2","v2p2");
                        break;
                        // Level 3 reverses level 1's weapon order: first a missile with an "ex"
                        // explosion of "400", then a bullet with "blood" of "100".
                        case "3":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",true);
                            destint.putExtra("ETA1",35);
                            destint.putExtra("ETA2",25);
                            destint.putExtra("part1Weapon","missile");
                            destint.putExtra("part2Weapon","bullet");
                            destint.putExtra("explosion1","ex");
                            destint.putExtra("explosion2","blood");
                            destint.putExtra("explosion1size","400");
                            destint.putExtra("explosion2size","100");
                            destint.putExtra("desc1",getString(R.string.desc3));
                            destint.putExtra("desc2"," The captain is trying to escape using Jet Ski, kill him before he disappears.");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v3p1");
                            destint.putExtra("db2","v3p2");
                            destint.putExtra("v1","v3p1");
                            destint.putExtra("v2","v3p2");
                            break;
                        // Levels 4 to 11 and 13 to 18 are single-part missions (isparts false).
                        // They all share the same desc2 literal and ETA2 23, except level 11,
                        // which sends 26.
                        case "4":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            // Because isparts is false here, no part-2 briefing exists for this
                            // level in onCreate, even though db2 and v2 names are still sent.
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",27);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","bullet");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","blood");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","150");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc4));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v4p1");
                            destint.putExtra("db2","v4p2");
                            destint.putExtra("v1","v4p1");
                            destint.putExtra("v2","v4p2");
                            break;
                        // Level 5 differs from level 4 only in ETA1 (28 against 27),
                        // explosion1size ("100" against "150") and its own desc1 and names.
                        case "5":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",28);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","bullet");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","blood");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","100");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc5));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v5p1");
                            destint.putExtra("db2","v5p2");
                            destint.putExtra("v1","v5p1");
                            destint.putExtra("v2","v5p2");
                            break;
                        case "6":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",26);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","bullet");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","blood");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","150");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc6));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v6p1");
                            destint.putExtra("db2","v6p2");
                            destint.putExtra("v1","v6p1");
                            destint.putExtra("v2","v6p2");
                            break;
                        case "7":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",32);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","bullet");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","blood");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","150");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc7));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v7p1");
                            destint.putExtra("db2","v7p2");
                            destint.putExtra("v1","v7p1");
                            destint.putExtra("v2","v7p2");
                            break;
                        case "8":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",28);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","bullet");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","blood");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","200");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc8));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v8p1");
                            destint.putExtra("db2","v8p2");
                            destint.putExtra("v1","v8p1");
                            destint.putExtra("v2","v8p2");
                            break;
                        // Levels 9, 14 and 18 share one setup: a missile in both parts, "ex"
                        // explosions sized "300" and "400". Only ETA1 (28, 16, 26) and the texts
                        // and names differ.
                        case "9":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",28);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","missile");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","ex");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","300");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc9));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v9p1");
                            destint.putExtra("db2","v9p2");
                            destint.putExtra("v1","v9p1");
                            destint.putExtra("v2","v9p2");
                            break;
                        case "10":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",35);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","bullet");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","blood");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","100");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc10));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v10p1");
                            destint.putExtra("db2","v10p2");
                            destint.putExtra("v1","v10p1");
                            destint.putExtra("v2","v10p2");
                            break;
                        case "11":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            // ETA1 36 for level 11 is the largest first-part value in the table.
                            destint.putExtra("ETA1",36);
                            destint.putExtra("ETA2",26);
                            destint.putExtra("part1Weapon","bullet");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","blood");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","100");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc11));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v11p1");
                            destint.putExtra("db2","v11p2");
                            destint.putExtra("v1","v11p1");
                            destint.putExtra("v2","v11p2");
                            break;
                        // Level 12 mirrors level 3's weapons, explosions and sizes but sends ETAs
                        // 35 and 21. It is the only two-part level above 3.
                        case "12": destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",true);
                            destint.putExtra("ETA1",35);
                            destint.putExtra("ETA2",21);
                            destint.putExtra("part1Weapon","missile");
                            destint.putExtra("part2Weapon","bullet");
                            destint.putExtra("explosion1","ex");
                            destint.putExtra("explosion2","blood");
                            destint.putExtra("explosion1size","400");
                            destint.putExtra("explosion2size","100");
                            destint.putExtra("desc1",getString(R.string.desc12));
                            destint.putExtra("desc2"," The cargo guards managed to escape the destroyed truck, shoot the motorcycles leader.");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v12p1");
                            destint.putExtra("db2","v12p2");
                            destint.putExtra("v1","v12p1");
                            destint.putExtra("v2","v12p2");
                            break;
                        case "13":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",28);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","missile");
                            destint.putExtra("part2Weapon","missile");
                            // Level 13 pairs a missile with a "gas" explosion in part 1, sized
                            // "200".
                            destint.putExtra("explosion1","gas");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","200");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc13));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v13p1");
                            destint.putExtra("db2","v13p2");
                            destint.putExtra("v1","v13p1");
                            destint.putExtra("v2","v13p2");
                            break;
                        case "14": destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            // ETA1 16 here; level 18 has the same setup with ETA1 26.
                            destint.putExtra("ETA1",16);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","missile");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","ex");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","300");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc14));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v14p1");
                            destint.putExtra("db2","v14p2");
                            destint.putExtra("v1","v14p1");
                            destint.putExtra("v2","v14p2");
                            break;
                        case "15":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",18);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","bullet");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","gas");
                            destint.putExtra("explosion2","ex");
                            // "50" is the smallest explosion size in the table, used for level
                            // 15's "gas" explosion after a bullet.
                            destint.putExtra("explosion1size","50");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc15));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v15p1");
                            destint.putExtra("db2","v15p2");
                            destint.putExtra("v1","v15p1");
                            destint.putExtra("v2","v15p2");
                            break;
                        case "16": destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",20);
                            destint.putExtra("ETA2",23);
                            // Level 16 is the only single-part level that ends with a bullet, and
                            // its second explosion is still "ex", sized "100".
                            destint.putExtra("part1Weapon","missile");
                            destint.putExtra("part2Weapon","bullet");
                            destint.putExtra("explosion1","ex");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","300");
                            destint.putExtra("explosion2size","100");
                            destint.putExtra("desc1",getString(R.string.desc16));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v16p1");
                            destint.putExtra("db2","v16p2");
                            destint.putExtra("v1","v16p1");
                            destint.putExtra("v2","v16p2");
                            break;
                        case "17":destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            // ETA1 10 for level 17 is the shortest first-part value in the table.
                            destint.putExtra("ETA1",10);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","bullet");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","blood");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","100");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc17));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v17p1");
                            destint.putExtra("db2","v17p2");
                            destint.putExtra("v1","v17p1");
                            destint.putExtra("v2","v17p2");
                            break;
                        // Last row of the table. Any later level string matches nothing and sends
                        // no mission settings.
                        case "18": destint.putExtra("isNight",false);
                            destint.putExtra("ismoving",false);
                            destint.putExtra("isparts",false);
                            destint.putExtra("ETA1",26);
                            destint.putExtra("ETA2",23);
                            destint.putExtra("part1Weapon","missile");
                            destint.putExtra("part2Weapon","missile");
                            destint.putExtra("explosion1","ex");
                            destint.putExtra("explosion2","ex");
                            destint.putExtra("explosion1size","300");
                            destint.putExtra("explosion2size","400");
                            destint.putExtra("desc1",getString(R.string.desc18));
                            destint.putExtra("desc2","first objective complete .Now shoot the car");
                            destint.putExtra("currentPart","1");
                            destint.putExtra("db1","v18p1");
                            destint.putExtra("db2","v18p2");
                            destint.putExtra("v1","v18p1");
                            destint.putExtra("v2","v18p2");
                            break;
                }
                // Stops the background sound before leaving, using the intent built in onCreate.
                // stopService targets the service component, so it stops BackgroundSoundService
                // whichever code started it, and it returns false without effect when the service
                // is not running.
                stopService(backgroundSoundIntent);
                // Runs after the switch so it overrides the "1" that each case put, because
                // putExtra with an existing key replaces the value. For level 12 part 2, the
                // mission therefore starts at part 2 with every other extra unchanged.
                if(partNo.equals("2")) {destint.putExtra("currentPart","2");}
                // The level is forwarded as the original string, for example "12", not as an int.
                destint.putExtra("level",level);
                startActivity(destint);
                // Removes the briefing from the back stack once the mission activity has been
                // launched.
                finish();
            }
        });

    }
}
