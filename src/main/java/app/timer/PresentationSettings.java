/*
 * Holds the timing options of one presentation: warning thresholds, length, how the end is
 * measured, and whether the timer runs past zero. The same fields are copied to and from
 * preferences, intents and DataMaps with matching load and save pairs under shared key strings.
 * The loaders differ in how they treat missing data: the intent loader keeps current values, while
 * the preference loader uses its own defaults.
 */
package app.timer;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.wearable.DataMap;

/**
 * Timing options for one presentation. They can move through SharedPreferences, intent extras or
 * a DataMap store, all under the same key strings.
 */
public class PresentationSettings {

    /**
     * These strings are the names under which all three stores exchange the fields, so renaming
     * one breaks reading of data already saved.
     */
    protected final String presentationLengthKey = "PresentationLength";
    protected final String orangeTimeEnabledKey = "OrangeTimeEnabled";
    protected final String orangeTimeKey = "OrangeTime";
    protected final String redTimeEnabledKey = "RedTimeEnabled";
    protected final String redTimeKey = "RedTime";
    protected final String presentationEndsKey =  "PresentationEnds";
    protected final String keepRunningKey =  "KeepRunning";

    /**
     * The enabled flags and their times are stored independently; a disabled threshold keeps its
     * time.
     */
    protected boolean orangeTimeEnabled;
    protected int orangeTime;
    protected boolean redTimeEnabled;
    protected int redTime ;
    protected int presentationLength ;
    /**
     * In CountdownTask.create, 1 selects the clock-time countdown and any other value the duration
     * countdown.
     */
    protected int presentationEnds;
    protected boolean keepRunning;

    public boolean isKeepRunning() {
        return keepRunning;
    }

    public int getOrangeTime() {
        return orangeTime;
    }

    public int getPresentationEnds() {
        return presentationEnds;
    }

    public int getPresentationLength() {
        return presentationLength;
    }

    public int getRedTime() {
        return redTime;
    }

    public boolean isOrangeTimeEnabled() {
        return orangeTimeEnabled;
    }

    public boolean isRedTimeEnabled() {
        return redTimeEnabled;
    }

    /**
     * Keys missing from the DataMap read as 0 or false, except keepRunning, which keeps its
     * current value.
     */
    public void loadFromStorage(DataMap dataMap){
        presentationLength = dataMap.getInt(presentationLengthKey);
        setRedTimeEnabled(dataMap.getBoolean(redTimeEnabledKey));
        redTime = dataMap.getInt(redTimeKey);
        setOrangeTimeEnabled(dataMap.getBoolean(orangeTimeEnabledKey));
        orangeTime = dataMap.getInt(orangeTimeKey);
        presentationEnds = dataMap.getInt(presentationEndsKey);
        keepRunning = dataMap.getBoolean(keepRunningKey,keepRunning);
    }

    /**
     * Each extra falls back to the field's current value, so a partial intent changes only the
     * fields it carries.
     */
    public void loadFromIntent(Intent intent){
        presentationLength = intent.getIntExtra(presentationLengthKey, presentationLength);
        setRedTimeEnabled(intent.getBooleanExtra(redTimeEnabledKey, isRedTimeEnabled()));
        redTime = intent.getIntExtra(redTimeKey, redTime);
        setOrangeTimeEnabled(intent.getBooleanExtra(orangeTimeEnabledKey, isOrangeTimeEnabled()));
        orangeTime = intent.getIntExtra(orangeTimeKey, orangeTime);
        presentationEnds = intent.getIntExtra(presentationEndsKey, presentationEnds);
        keepRunning = intent.getBooleanExtra(keepRunningKey,keepRunning);
    }

    public void loadFromPreferences(SharedPreferences prefs){
        // Missing preferences give a length of 300, orange 120, red 60, both warnings off and
        // keepRunning off.
        presentationLength = prefs.getInt(presentationLengthKey, 300);
        orangeTime = prefs.getInt(orangeTimeKey, 120);
        redTime = prefs.getInt(redTimeKey, 60);
        redTimeEnabled = prefs.getBoolean(redTimeEnabledKey, false);
        orangeTimeEnabled = prefs.getBoolean(orangeTimeEnabledKey, false);
        // This setting is stored as a string; Integer.valueOf throws NumberFormatException if it
        // is not numeric.
        presentationEnds = Integer.valueOf(prefs.getString(presentationEndsKey, "0"));
        keepRunning = prefs.getBoolean(keepRunningKey, false);

    }

    public void setOrangeTimeEnabled(boolean orangeTimeEnabled) {
        this.orangeTimeEnabled = orangeTimeEnabled;
    }

    public void setPresentationEnds(int presentationEnds) {
        this.presentationEnds = presentationEnds;
    }

    public void setPresentationLength(int presentationLength) {
        this.presentationLength = presentationLength;
    }

    public void setRedTimeEnabled(boolean redTimeEnabled) {
        this.redTimeEnabled = redTimeEnabled;
    }

    /**
     * Stores the arguments without checking them.
     */
    public PresentationSettings(boolean orangeTimeEnabled,
                                int orangeTime,
                                boolean redTimeEnabled,
                                int redTime,
                                int presentationLength,
                                int presentationEnds,
                                boolean keepRunning)

    {
        this.orangeTimeEnabled = orangeTimeEnabled;
        this.orangeTime = orangeTime;
        this.redTimeEnabled = redTimeEnabled;
        this.redTime = redTime;
        this.presentationLength = presentationLength;
        this.presentationEnds = presentationEnds;
        this.keepRunning = keepRunning;


    }


    /**
     * All fields are primitives, so the copy shares nothing with the source.
     */
    public PresentationSettings(PresentationSettings presentationSettings) {
        this.orangeTimeEnabled = presentationSettings.orangeTimeEnabled;
        this.orangeTime = presentationSettings.orangeTime;
        this.redTimeEnabled = presentationSettings.redTimeEnabled;
        this.redTime = presentationSettings.redTime;
        this.presentationLength = presentationSettings.presentationLength;
        this.presentationEnds = presentationSettings.presentationEnds;
        this.keepRunning = presentationSettings.keepRunning;
    }

    /**
     * The write order does not matter; each value is looked up by key in loadFromStorage.
     */
    public void saveToStorage(DataMap dataMap){
        dataMap.putInt(presentationLengthKey,presentationLength);
        dataMap.putBoolean(orangeTimeEnabledKey,orangeTimeEnabled);
        dataMap.putInt(redTimeKey, redTime);
        dataMap.putBoolean(redTimeEnabledKey, redTimeEnabled);
        dataMap.putInt(orangeTimeKey, orangeTime);
        dataMap.putInt(presentationEndsKey, presentationEnds);
        dataMap.putBoolean(keepRunningKey, keepRunning);
       }

   /**
    * Writes every key that loadFromIntent reads, so this pair carries the settings unchanged.
    */
   public void saveToIntent(Intent intent){
       intent.putExtra(presentationLengthKey, presentationLength);
       intent.putExtra(redTimeEnabledKey, redTimeEnabled);
       intent.putExtra(redTimeKey, redTime);
       intent.putExtra(orangeTimeEnabledKey, orangeTimeEnabled);
       intent.putExtra(orangeTimeKey, orangeTime);
       intent.putExtra(presentationEndsKey, presentationEnds);
       intent.putExtra(keepRunningKey, keepRunning);
   }
    /**
     * The defaults are a length of 60, both warnings off with time 0, duration mode and no running
     * past zero.
     */
    public PresentationSettings(){

        this(false, 0, false, 0, 60, 0, false);

    }

    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putBoolean(redTimeEnabledKey, redTimeEnabled);
        editor.putBoolean(orangeTimeEnabledKey, orangeTimeEnabled);
        editor.putInt(presentationLengthKey, presentationLength);
        editor.putInt(orangeTimeKey, orangeTime);
        editor.putInt(redTimeKey, redTime);
        // Written as "1" or "0" only, so any value other than 1 reads back from preferences as 0.
        editor.putString(presentationEndsKey, presentationEnds == 1 ? "1" : "0");
        editor.putBoolean(keepRunningKey, keepRunning);


    }

    /**
     * One "name=value" line per field, for logging.
     */
    public String toString(){
        String str;
        str = "Presentation length =" + presentationLength + "\n";
        str += "Red time enable     =" + redTimeEnabled + "\n";
        str += "Red time            =" + redTime + "\n";
        str += "Orange time enable  =" + orangeTimeEnabled + "\n";
        str += "Orange time         =" + orangeTime + "\n";
        str += "Presentation ends at=" + presentationEnds + "\n";
        str += "Keep running        =" + keepRunning + "\n";
        return str;
    }
}
