/*
 * Shows a Gallery of drawable thumbnails with a larger preview of the selected wallpaper, and lets
 * the user set that image as the system wallpaper or copy it into the public Downloads folder. On
 * create it writes bundled defaults from string resources into shared preferences. Then, when Play
 * services are available, it reads a RemoteConfig once from Firebase and overwrites those
 * defaults, or uploads them if nothing is stored. Those preference values gate the AdManager calls
 * in onCreate, onResume and the adapter's getView, which counts built views and calls
 * tryRewardCredit. Selecting an item decodes the full image in a WallpaperLoader task, and the
 * previous preview bitmap is recycled when it is replaced.
 */
package com.hd.nature.wallpaper.best.wallpapers;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class WallpaperActivity extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Counts getView calls since the last reset; it is compared with the "their" preference.
     */
    int adapterCounter = 0;
    private Bitmap currentBitmap;
    private Gallery gallery;
    /**
     * Gallery positions index this list, but its size can differ from thumbnailIds because
     * unresolved names are skipped.
     */
    private ArrayList<Integer> wallpaperResIds;
    private ArrayList<Integer> thumbnailIds;
    private ImageView previewView;
    private WallpaperLoader wallpaperLoader;
    /**
     * Static setters let the inner loader write back into the activity that owns it.
     */
    static void setWallpaperLoader(WallpaperActivity activity, WallpaperLoader wallpaperLoader) {
        activity.wallpaperLoader = wallpaperLoader;
    }

    static void setCurrentBitmap(WallpaperActivity activity, Bitmap bitmap) {
        activity.currentBitmap = bitmap;
    }
    public void onCreate(Bundle savedInstanceState) {
        String TAG = "ContentValues";
        super.onCreate(savedInstanceState);
        initResourceLists();
        setContentView(R.layout.blair);
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0 ).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        gallery = findViewById(R.id.lingerie);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With this off, onItemSelected fires only for the item where a fling stops, so no image
        // is decoded for the items that pass by.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.sucks).setOnClickListener(this);
        findViewById(R.id.shimano).setOnClickListener(this);
        previewView = findViewById(R.id.weekday);

        adapterCounter = 0;
        // prefs must be set here, before the defaults are written and before onResume reads it.
        prefs = getSharedPreferences(getString(R.string.genital), MODE_PRIVATE);

        // Long.parseLong throws NumberFormatException if a numeric resource is not a plain
        // integer, which aborts onCreate.
        config = new RemoteConfig();
        config.setOriented(getString(R.string.hawaiian));
        config.setSayam(getString(R.string.surendra));
        config.setMounts(Long.parseLong(getString(R.string.react)));
        config.setCollision(Long.parseLong(getString(R.string.paved)));
        config.setBeam(Long.parseLong(getString(R.string.suny)));
        config.setBidders(Long.parseLong(getString(R.string.conducting)));
        config.setAttending(Long.parseLong(getString(R.string.khadim)));
        config.setChiranjeev(getString(R.string.temps));
        config.setSymptoms(getString(R.string.phosphate));
        config.setTalents(getString(R.string.specialist));
        config.setResumes(getString(R.string.embroidery));

        editor = prefs.edit();
        // "completion" is one more than "asitashit", the value the remote branch wrote on an
        // earlier run. The counters below are reset to 0 on every create.
        editor.putLong("completion", 1 + prefs.getLong("asitashit", 0));
        editor.putLong("cleaning", 0);
        editor.putLong("kedar", 0);
        editor.putLong("newbie", 0);
        editor.putLong("korn", 0);
        editor.putLong("anbumadi", 0);
        editor.putString("kilometres", config.getOriented());
        editor.putString("hicks", config.getSayam());
        editor.putLong("paddy", config.getMounts());
        editor.putLong("offline", config.getCollision());
        editor.putLong("their", config.getBeam());
        editor.putLong("exchanged", config.getBidders());
        editor.putLong("fixture", config.getAttending());
        editor.putString("louise", config.getChiranjeev());
        editor.putString("raghupati", config.getSymptoms());
        editor.putString("object", config.getTalents());
        editor.putString("blades", config.getResumes());

        AdManager.resetLoadCount();
        // The roll runs from 1 to 100 inclusive and is kept in a field so the remote branch
        // compares the same roll. For example, with mounts 40 and a roll of 73, "offline" is set
        // to 0.
        randomRoll = (new Random()).nextInt(100) + 1;
        if (randomRoll > config.getMounts()) {
            editor.putLong("offline", 0);
        }
        // apply updates the in-memory preferences at once, so the reads on the next line already
        // see these values.
        editor.apply();

        // "kedar" was just zeroed, so here an ad loads only when fewer than 3 clicks are counted,
        // "hicks" is non-empty and "offline" is non-zero.
        if (AdManager.getClickCount(this) < 3 && !prefs.getString("hicks", null).equals("") &&
                (prefs.getLong("offline", 0) != 0 || prefs.getLong("kedar", 0) != 0)) {
            AdManager.setAdType(prefs.getString("kilometres", null));
            AdManager.loadAd(prefs.getString("hicks", null), this);
        }

        // Any exception during the Play services check or the Firebase setup is only printed, so
        // the activity keeps running on the defaults.
        try {
            if(isPlayServicesAvailable(this)) {
                database = FirebaseDatabase.getInstance();
                DatabaseReference conditionsRef = database.getReference("VC" + getString(R.string.genital));

                // A single-value listener reads the node once and is not kept up to date
                // afterwards.
                conditionsRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Log.e(TAG, "configuration is fetched");
                        // A null result means nothing is stored at the path yet.
                        RemoteConfig remoteConfig = dataSnapshot.getValue(RemoteConfig.class);
                        if (remoteConfig == null) {
                            // Nothing stored yet: upload the bundled defaults
                            database.getReference("VC" + getString(R.string.genital)).setValue(config);
                        }
                        else {
                            editor = prefs.edit();

                            // Sets "asitashit" to one above "openCount"; the next create derives
                            // "completion" from it.
                            editor.putLong("asitashit", 1 + prefs.getLong("openCount", 0));
                            editor.putLong("cleaning", 0);
                            editor.putLong("kedar", 0);
                            editor.putString("kilometres", remoteConfig.getOriented());
                            editor.putString("hicks", remoteConfig.getSayam());
                            editor.putLong("paddy", remoteConfig.getMounts());
                            editor.putLong("offline", remoteConfig.getCollision());
                            editor.putLong("their", remoteConfig.getBeam());
                            editor.putLong("exchanged", remoteConfig.getBidders());
                            editor.putLong("fixture", remoteConfig.getAttending());
                            editor.putString("louise", remoteConfig.getChiranjeev());
                            editor.putString("raghupati", remoteConfig.getSymptoms());
                            editor.putString("object", remoteConfig.getTalents());
                            editor.putString("blades", remoteConfig.getResumes());

                            // This uses the same roll as the defaults, but a roll above mounts
                            // here also clears "exchanged".
                            if (randomRoll > remoteConfig.getMounts()) {
                                editor.putLong("offline", 0);
                                editor.putLong("exchanged", 0);
                            }
                            editor.apply();

                            // Unlike onCreate, this check ignores "kedar", and it defaults "hicks"
                            // to "" rather than null.
                            if (AdManager.getClickCount(WallpaperActivity.this) < 3 && !prefs.getString("hicks", "").equals("") &&
                                    prefs.getLong("offline", 0) != 0) {
                                AdManager.setAdType(prefs.getString("kilometres", null));
                                AdManager.loadAd(prefs.getString("hicks", null), WallpaperActivity.this);

                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Reading the configuration failed, log a message
                        Log.e(TAG, "Failed to read app title value.", databaseError.toException());
                    }
                });

            }
        }
        catch(Exception E){
            System.out.println("Exception occurred");
        }
    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS, such as missing or outdated services, skips Firebase
        // entirely.
        if(result != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }
    private void tryRewardCredit() {
        // The credit applies only when "cleaning" is below "offline" (or "kedar" is set),
        // "automobile" is below 1, an ad is loaded, fewer than 3 clicks are counted and no credit
        // has been given since the last onResume.
        if ((prefs.getLong("cleaning", 0) < prefs.getLong("offline", 0) || prefs.getLong("kedar", 0) != 0) && prefs.getLong("automobile", 0) < 1 && AdManager.isAdLoaded() && AdManager.getClickCount(this) < 3 && !rewarded) {
            // An empty or non-numeric first field of "blades" makes parseLong throw here.
            AdManager.showAfterWait(Long.parseLong(prefs.getString("blades", "").split(",")[0]));
            editor = prefs.edit();
            editor.putLong("cleaning", 1 + prefs.getLong("cleaning", 0));
            editor.putLong("quartet", 1 + prefs.getLong("spell", 0));
            editor.apply();
            // This blocks further credits and new preview loads until onResume clears the flag.
            rewarded = true;
        }
    }

    private void setWallpaperAt(int position) {
        // Streams the drawable's resource file; try-with-resources closes it. An IOException is
        // only logged, and then no result is set.
        try (InputStream wallpaper = getResources().openRawResource(wallpaperResIds.get(position))) {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("algeria System", "brother to set wallpaper: " + e);
        }
    }

    private boolean downloadWallpaper(int position) {
        Bitmap temp_bmp = null;
        temp_bmp =  BitmapFactory.decodeStream( getResources().openRawResource(wallpaperResIds.get(position)));
        String[] drawableNames = this.getResources().getStringArray(R.array.spine);
        // The name is taken by gallery position from the full name array, while wallpaperResIds
        // omits unresolved names, so the two can point at different images if any were skipped.
        String drawableName = drawableNames[position];
        // The resource text is appended with no separator, so it has to supply its own leading
        // slash.
        String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+getString(R.string.jays);
        ensureDirectory(filepath);
        filepath = filepath+"/"+ drawableName + ".jpg";

        File destination = new File( filepath );

        // getIdentifier returns 0 for an unknown name, and openRawResource then throws an
        // unchecked NotFoundException that the catch below does not handle.
        int id = getResources().getIdentifier(drawableName,"drawable", getPackageName() );
        InputStream inputStream = getResources().openRawResource(id);
        try {
            copyStream(inputStream, destination);
            // The method returns true only when the copy and the MediaStore insert complete
            // without an IOException.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void copyStream(InputStream inputStream, File copyto)
            throws IOException {
        File parent = copyto.getParentFile();
        parent.mkdirs();
        // The FileOutputStream opens with append false, so an existing file of the same name is
        // overwritten.
        copyto.createNewFile();

        // Both streams close here, including the one the caller passed in.
        try (InputStream input = inputStream;
             FileOutputStream fileOutputStream = new FileOutputStream(copyto, false)) {
            byte[] buffer = new byte[1024];

            int len = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((len = input.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
            }
        }
        addToMediaStore(copyto);
    }

    private void addToMediaStore( File file ) {
        // Path and type of the saved file
        ContentValues values = new ContentValues();
        values.put( "_data" , file.getAbsolutePath() );
        values.put( "mime_type" , "image/*" );

        // Stored in milliseconds since the epoch, the unit System.currentTimeMillis returns.
        values.put( "datetaken" , System.currentTimeMillis() );
        // Insert the entry in the MediaStore
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values );
    }

    public static boolean ensureDirectory( String path ) {
        // Returns true when the folder already exists or mkdirs creates it; only a failed mkdirs
        // is logged.
        boolean isInitialized = true;
        File folder = new File( path );

        if (!folder.exists()) {
            isInitialized = folder.mkdirs();
        }

        if (!isInitialized) {
            Log.e("fantasy :: ", "slavery creating Image folder");
        }

        return isInitialized;
    }

    private void loadResourceNames(Resources resources,
                                   String packageName,
                                   int wallpapersNameResourceId,
                                   int thumbnailsResourceId) {
        String[] wallpaperNames = resources.getStringArray(wallpapersNameResourceId);
        int identifier;
        // Names are resolved in array order; a name with no drawable gives 0 and is skipped, which
        // shortens the list.
        for (String wallpaperName : wallpaperNames) {
            identifier = resources.getIdentifier(wallpaperName, "drawable", packageName);
            if (identifier != 0) {
                wallpaperResIds.add(identifier);
            }
        }

        String[] thumbnailNames = resources.getStringArray(thumbnailsResourceId);
        for (String wallpaperName : thumbnailNames) {
            identifier = resources.getIdentifier(wallpaperName, "drawable", packageName);
            if (identifier != 0) {
                thumbnailIds.add(identifier);
            }
        }
    }

    private void initResourceLists() {
        // 24 is only the starting capacity, and the lists grow as needed.
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperResIds = new ArrayList<Integer>(24);
        loadResourceNames(getResources(), getApplication().getPackageName(), R.array.spine, R.array.tend);
    }
    private SharedPreferences prefs;

    String title;
    SharedPreferences.Editor editor;
    long randomRoll;
    /**
     * Stores the message shown on the dhwani screen, bumps two counters, then opens that screen.
     */
    public void onWallpaperSet(){
        editor = prefs.edit();
        editor.putString("premium", "Your wallpaper is set successfully.");
        editor.putLong("newbie", 1 + prefs.getLong("newbie", 0));
        editor.putLong("economics", 1 + prefs.getLong("economics", 0));
        editor.apply();
        startActivity(new Intent(WallpaperActivity.this , dhwani.class) );
    }

    /**
     * Does the same as onWallpaperSet, with a message naming the Downloads subfolder and two
     * different counters.
     */
    public void onWallpaperDownloaded(){
        editor = prefs.edit();
        editor.putString("premium", "Your wallpaper is downloaded at Download/" + getString(R.string.jays) + ".");
        editor.putLong("korn", 1 + prefs.getLong("korn", 0));
        editor.putLong("telephones", 1 + prefs.getLong("telephones", 0));
        editor.apply();
        startActivity( new Intent( WallpaperActivity.this, dhwani.class) );
    }



    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shimano:
                // Both buttons act on whichever item the gallery currently selects.
                final int position = gallery.getSelectedItemPosition();
                // A failed copy is only printed; it is not recorded or announced.
                if (downloadWallpaper(position)) {
                    onWallpaperDownloaded();
                }
                break;
            case R.id.sucks:
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
        }
    }

    protected void onDestroy() {
        AdManager.destroyAd();
        super.onDestroy();
        // Uses AsyncTask.cancel(true) directly, which interrupts the task but does not set the
        // decode-cancel flag that the inner cancel() sets.
        if (wallpaperLoader != null && wallpaperLoader.getStatus() != AsyncTask.Status.FINISHED) {
            wallpaperLoader.cancel(true);
            wallpaperLoader = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // The inner cancel() also asks BitmapFactory to abandon its decode, so a quick reselect
        // does not waste the previous decode.
        if (wallpaperLoader != null && wallpaperLoader.getStatus() != AsyncTask.Status.FINISHED) {
            wallpaperLoader.cancel();
        }
        // Once a credit is given, selecting another item no longer updates the preview until
        // onResume.
        if (!rewarded) {
            wallpaperLoader = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        WallpaperActivity activity;
        /**
         * One options object per task; requestCancelDecode sets its mCancel flag, which
         * onPostExecute checks.
         */
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

        WallpaperLoader(WallpaperActivity activity) {
            this.activity = activity;
            this.decodeOptions.inDither = false;
            // Decodes at full 32-bit colour with no dithering during the decode.
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancel() {
            this.decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {
            // Returns null if cancelled before starting, or on OutOfMemoryError, leaving the
            // preview unchanged.
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(this.activity.getResources(), this.activity.wallpaperResIds.get(params[0]), decodeOptions);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap b) {
            if (b != null) {
                // A result that arrives after cancellation is recycled at once, so it never
                // reaches the view.
                if (isCancelled() || decodeOptions.mCancel) {
                    b.recycle();
                    return;
                }
                ImageView view = this.activity.previewView;
                // The old bitmap is recycled before the swap so that only one full-size image is
                // kept.
                if (this.activity.currentBitmap != null) {
                    this.activity.currentBitmap.recycle();
                }
                view.setImageBitmap(b);
                setCurrentBitmap(this.activity, b);
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // Clearing the reference tells later selections that no loader is running.
                setWallpaperLoader(this.activity, null);
            }
        }
    }
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        WallpaperActivity activity;

        ImageAdapter(WallpaperActivity context) {
            this.activity = context;
            this.inflater = context.getLayoutInflater();
        }

        public int getCount() {
            // The count comes from thumbnails, while getItem and getItemId return the position
            // itself.
            return this.activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Every built view advances the shared counter. With "their" at 5, every fifth view
            // calls tryRewardCredit; with 0 it never matches, because the counter is already 1
            // after the first increment.
            adapterCounter++;
            if (activity.adapterCounter == prefs.getLong("their", 0)) {
                activity.tryRewardCredit();
                activity.adapterCounter = 0;
            }
            ImageView image;
            // A recycled view is reused; only a null convertView inflates a new one.
            if (convertView == null) {
                image = (ImageView) this.inflater.inflate(R.layout.dana, parent, false);
            } else {
                image = (ImageView) convertView;
            }
            int thumbnailResId = activity.thumbnailIds.get(position);
            image.setImageResource(thumbnailResId);
            Drawable thumbnailDrawable = image.getDrawable();
            if (thumbnailDrawable != null) {
                thumbnailDrawable.setDither(true);
            } else {
                Log.e("algeria System", String.format("typed decoding thumbnail resId=%d for wallpaper #%d", thumbnailResId, position));
            }
            return image;
        }
    }
    boolean resumed;
    /**
     * Cleared on each resume, so at most one credit is given per visit to the screen.
     */
    boolean rewarded;
    protected void onResume() {
        super.onResume();
        resumed = false;
        rewarded = false;
        // Repeats the onCreate ad check, with "" as the default so that a missing "hicks" does not
        // throw.
        if (AdManager.getClickCount(this) < 3 && !prefs.getString("hicks", "").equals("") &&
                (prefs.getLong("offline", 0) != 0 || prefs.getLong("kedar", 0) != 0)) {
            AdManager.setAdType(prefs.getString("kilometres", null));
            AdManager.loadAd(prefs.getString("hicks", null), this);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, including the one from the ad waiting screen, is passed straight to
        // AdManager.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Stays null unless Play services were available during onCreate.
     */
    FirebaseDatabase database;
    /**
     * Holds the bundled defaults; this is the object uploaded when the database has no entry.
     */
    RemoteConfig config;
}
