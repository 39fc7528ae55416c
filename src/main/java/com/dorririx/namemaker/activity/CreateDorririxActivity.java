/*
 * Takes a typed name, checks the input and the network, and asks the song site for a song for that
 * name with a Volley request. The request uses a custom DorriRixRequest and listeners that receive
 * this activity. DownloadSongTask is an AsyncTask that streams a URL into
 * Downloads/BirthdaySongwithName/song/<name>.mp3 while it holds a partial wake lock and shows the
 * loading HUD. On success it stores the path in AppConstants.currentSongPath and opens
 * PlayActivity with the name. NotFoundHandler turns message code 99 into a not-found toast, and
 * the name field is shared by the click handler, the download task and the result screen.
 */
package com.dorririx.namemaker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.splash.AdHelper;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorririx.namemaker.R;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.callback.DorriRixErrorListener;
import app.callback.DorriRixRequest;
import app.callback.CreateDorririxAdClickListener;
import app.callback.CreateDorririxFinishListener;
import app.callback.CreateDorririxHandler;
import app.callback.CreateDorririxResponseListener;
import app.data.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CreateDorririxActivity extends AppCompatActivity {
    /**
     * Set only after a successful download, to the saved mp3 file.
     */
    public File songFile;
    /**
     * The trimmed name from the last valid tap. The download task reads it both to name the file
     * and to pass it to PlayActivity.
     */
    public String name="";
    public EditText nameInput;
    public RequestQueue requestQueue;
    public String songUrl;
    /**
     * Created when the activity is created, so a no-argument Handler binds to the main thread's
     * looper and handleMessage runs on the UI thread.
     */
    public Handler handler = new NotFoundHandler();
    public KProgressHUD loadingDialog;
    public ImageView backButton;
    public RelativeLayout createButton, myCreationButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_dorririx);
        AdHelper adHelper = AdHelper.getInstance(CreateDorririxActivity.this);
        adHelper.loadNativeAd(findViewById(R.id.native_container),  AdHelper.NATIVE_AD_ID, AdHelper.NATIVE_AD_ID_2, AdHelper.NATIVE_AD_ID_3);
        //Handler
        new CreateDorririxHandler(CreateDorririxActivity.this);
        nameInput = findViewById(R.id.create_ads);
        backButton = findViewById(R.id.back_btn);
        createButton = findViewById(R.id.create);
        myCreationButton = findViewById(R.id.my_creation);
        // One HUD is shared by the request step and DownloadSongTask, and each of them shows it.
        loadingDialog = new KProgressHUD(CreateDorririxActivity.this);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = nameInput.getText().toString();
                // This check uses the untrimmed text, so "   " passes here and is caught by the
                // trimmed check further down.
                if (name.isEmpty()) {
                    nameInput.setError("Plase enter name");
                } else {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // With no active network, activeNetwork is null and the expression
                    // short-circuits to false, which gives the "No Internet Connection" toast.
                    boolean isConnected = activeNetwork != null && //connected to the internet
                            activeNetwork.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
                     if (isConnected) {
                        String etext = nameInput.getText().toString().trim();
                        nameInput.setError(null);
                        boolean hasName = false;
                        // Example: "   " trims to "", so the field shows "Required" and the toast
                        // below asks for a first name. " Ana " becomes "Ana".
                        if (etext.length() != 0) {
                            hasName = true;
                        } else  {
                            nameInput.setError("Required");
                        }
                        if(hasName) {
                            // The trimmed name names the song and its file; it is encoded for the query string.
                            name = etext;
                            songUrl = AppConstants.songSiteUrl + "/play_song.php?name=" + Uri.encode(name);
                            loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                            loadingDialog.setLabel("Please wait");
                            loadingDialog.show();
                            // The first tap builds the request queue; later taps reuse it.
                            if (requestQueue == null) requestQueue = Volley.newRequestQueue(CreateDorririxActivity.this);
                            Request<?> songRequest = new DorriRixRequest(CreateDorririxActivity.this, Request.Method.GET, songUrl,
                                    new CreateDorririxResponseListener(CreateDorririxActivity.this),
                                    new DorriRixErrorListener(CreateDorririxActivity.this));
                            // no caching; 5 s timeout with a single retry
                            songRequest.setShouldCache(false);
                            // The backoff multiplier of 1.0 keeps the retry at the same 5000 ms
                            // timeout instead of lengthening it.
                            songRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
                            requestQueue.add(songRequest);
                        }
                        else {
                            Toast.makeText(getApplicationContext(), "Please Type First Name !", Toast.LENGTH_LONG).show();
                        }
                    }
                    else {
                            Toast.makeText(getApplicationContext(),"No Internet Connection", Toast.LENGTH_LONG).show();

                        }
                }
            }
        });
        myCreationButton.setOnClickListener(new CreateDorririxAdClickListener(CreateDorririxActivity.this));
        backButton.setOnClickListener(new CreateDorririxFinishListener(CreateDorririxActivity.this));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Saves one URL to Downloads/BirthdaySongwithName/song/<name>.mp3 in the background.
     * doInBackground returns null on success and an error string otherwise. onPreExecute takes the
     * wake lock and shows the HUD, and onPostExecute releases the lock, hides the HUD and branches
     * on that result.
     */
    public class DownloadSongTask extends AsyncTask<String, Integer, String> {

        public Context context;
        public PowerManager.WakeLock wakeLock;
        public OutputStream output = null;

        public DownloadSongTask(Context context) {
            this.context = context;
        }

        @Override
        public String doInBackground(String... sUrl) {

            HttpURLConnection connection = null;
            InputStream input = null;
            String errorResult = null;

            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                String downloadFilePath;

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    errorResult = "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                } else {
                    // The song folder under the public Downloads directory is created if needed,
                    // and mkdirs does nothing when it already exists.
                    downloadFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "BirthdaySongwithName/song";
                    File downloadPath = new File(downloadFilePath);
                    downloadPath.mkdirs();
                    // The value is -1 when the server sends no length, and that disables the
                    // progress updates below.
                    int fileLength = connection.getContentLength();
                    // download the file
                    input = connection.getInputStream();
                    String songName = name+".mp3";
                    File songTarget = new File(downloadPath, songName);
                    // A name whose canonical path falls outside the song folder is rejected, for
                    // example "../x", which resolves one level up. The returned message still
                    // passes through the finally block, and onPostExecute reports it as a download
                    // error.
                    if (!songTarget.getCanonicalPath().startsWith(downloadPath.getCanonicalPath() + File.separator)) {
                        return "Invalid file name";
                    }
                    output = new FileOutputStream(songTarget);
                    byte data[] = new byte[4096];
                    long total = 0;
                    int count;
                    // Copies in 4096-byte chunks until read returns -1. A cancelled task closes
                    // the input and returns null, and AsyncTask then calls onCancelled instead of
                    // onPostExecute.
                    while ((count = input.read(data)) != -1) {
                        // allow cancelling
                        if (isCancelled()) {
                            input.close();
                            return null;
                        }
                        // total is a long, so total*100 does not overflow for large files. With
                        // fileLength 8192, after 2048 bytes the progress is 25.
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) // only if total length is known
                            publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                errorResult = e.toString();
            } finally {
                // Streams are closed before the connection is disconnected. A close failure is
                // swallowed so that the returned result stays unchanged.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            // Null means the copy finished. The value is "Server returned HTTP <code> <message>"
            // for a non-200 reply, or the exception text on a failure.
            return errorResult;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running during the download. It is released in
            // onPostExecute.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            wakeLock.acquire();
            loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            loadingDialog.setLabel("Please wait");
            loadingDialog.show();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        public void onPostExecute(String result) {
            wakeLock.release();
            loadingDialog.dismiss();
            // Any non-null result, whether an HTTP error, an exception or an invalid name,
            // produces the same "Name not found" toast.
            if (result != null)
                Toast.makeText(context, "Download error: Name not found", Toast.LENGTH_LONG).show();
            else {
                String download_file_path2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "BirthdaySongwithName/song/";
                // Rebuilds the path that doInBackground wrote to from the same folder and the name
                // field. It stores that path in AppConstants.currentSongPath before opening
                // PlayActivity.
                songFile = new File(download_file_path2 + name + ".mp3");
                AppConstants.currentSongPath = songFile + "";
                Intent intent = new Intent(getApplicationContext(), PlayActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
                Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
            }
        }
    }
    public class NotFoundHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 99, which DorriRixErrorListener posts, is acted on; all other
            // messages are dropped.
            if (msg.what == 99) {
                Toast.makeText(getApplicationContext(), "Sorry name not found Please enter right name!!", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
