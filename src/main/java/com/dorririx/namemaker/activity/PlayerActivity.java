/*
 * Plays an audio URL passed in the launching intent while a background task downloads the same URL
 * into a file named after the "name" extra under the external storage folder BirthdayRe. onCreate
 * starts the download and the MediaPlayer, then schedules progressUpdater, which redraws the time
 * labels and seek bar every 100 ms until onDestroy removes it before releasing the player. The
 * share buttons hand the downloaded file to other apps through a FileProvider content URI, and
 * leaving via back deletes that file. songFileIn builds every path to the song file, so the
 * download, the share actions and the delete all point at the same file.
 */
package com.dorririx.namemaker.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dorririx.namemaker.R;

import app.ads.splash.AdHelper;

import app.data.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Reassigned from songFileIn on each share or back action rather than cached, so it follows
     * the current songName.
     */
    public File songFile;
    /**
     * Taken from the "name" intent extra; used both as the title text and as the file name inside
     * BirthdayRe.
     */
    public String songName;
    public ImageView backButton;
    public ImageView pauseButton;
    public ImageView playButton;
    public ImageView backwardButton, forwardButton;
    public LinearLayout whatsButton, facebookButton, instaButton, shareButton;
    public RelativeLayout downloadButton;
    public AppConstants timeFormatter;
    public SeekBar seekBar;
    public TextView durationText;
    public TextView elapsedText;
    public TextView titleText;
    /**
     * Streamed directly by the MediaPlayer and also fetched separately by DownloadTask; playback
     * does not read the downloaded file.
     */
    public String audioUrl;
    public MediaPlayer mediaPlayer;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread and may touch the views.
     */
    public Handler handler = new Handler();
    /**
     * Both steps are in milliseconds, so each forward or back press moves playback five seconds.
     */
    public int backwardStep = 5000;
    public int forwardStep = 5000;

    @Override
    public void onBackPressed() {
        // Deletes the downloaded copy on the way out; any failure, such as a name rejected by
        // songFileIn, is only logged so finish still runs.
        super.onBackPressed();
        try {
            File sdCard = Environment.getExternalStorageDirectory();
            songFile = songFileIn(new File(sdCard.getAbsolutePath() + "/BirthdayRe"));
            songFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Resolves songName inside dir and rejects names that would escape it. For example, "../x.mp3"
     * resolves to the parent folder, fails the prefix test and throws IOException; a null name
     * makes the File constructor throw NullPointerException.
     */
    private File songFileIn(File dir) throws IOException {
        File file = new File(dir, songName);
        // The separator is appended so a sibling folder whose name merely starts with the same
        // text, such as BirthdayRe2, does not pass the prefix test.
        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + songName);
        }
        return file;
    }

    @Override
    public void onClick(View v) {
        // One listener serves every button registered in onCreate; ids without a case here, such
        // as download_song, fall through and do nothing.
        switch (v.getId()) {
            case R.id.backward_btn:
                // Example: at 3000 ms, 3000 - 5000 is negative, so playback jumps to 0 instead of
                // being asked for a negative position.
                int currentPosition = mediaPlayer.getCurrentPosition();
                // Check if rewinding will go beyond the start of the audio
                if (currentPosition - backwardStep >= 0) {
                    mediaPlayer.seekTo(currentPosition - backwardStep);
                } else {
                    // If rewinding will go beyond the start, set the position to the beginning
                    mediaPlayer.seekTo(0);
                }
                break;
            case R.id.pause_btn:
                // pause_btn and play_btn run the same toggle, and only one of them is visible at a
                // time, so whichever button is showing flips the state and swaps the pair.
                if (mediaPlayer.isPlaying()) {
                    // Pause the playback
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        playButton.setVisibility(View.VISIBLE);
                        pauseButton.setVisibility(View.GONE);
                    }
                } else {
                    // Resume the playback
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        playButton.setVisibility(View.GONE);
                        pauseButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.play_btn:
                if (mediaPlayer.isPlaying()) {
                    // Pause the playback
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        playButton.setVisibility(View.VISIBLE);
                        pauseButton.setVisibility(View.GONE);
                    }
                } else {
                    // Resume the playback
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        playButton.setVisibility(View.GONE);
                        pauseButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.forward:
                // Example: at 118000 ms of a 120000 ms track, 118000 + 5000 exceeds the duration,
                // so the seek is clamped to 120000.
                int currentPositions = mediaPlayer.getCurrentPosition();
                // Check if fast-forwarding will go beyond the end of the audio
                if (currentPositions + forwardStep <= mediaPlayer.getDuration()) {
                    mediaPlayer.seekTo(currentPositions + forwardStep);
                } else {
                    // If fast-forwarding will go beyond the end, set the position to the end
                    mediaPlayer.seekTo(mediaPlayer.getDuration());
                }
                break;
            case R.id.whats_btn:
                try {
                    File sdCard = Environment.getExternalStorageDirectory();
                    songFile = songFileIn(new File(sdCard.getAbsolutePath() + "/BirthdayRe"));
                    // FileProvider only produces a URI if a provider with this authority is
                    // declared and its configured paths cover the BirthdayRe folder.
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.dorririx.namemaker.provider", songFile);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("audio/*");
                    // setPackage limits the send intent to that one installed app instead of every
                    // app that accepts audio.
                    sharingIntent.setPackage("com.whatsapp");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.facebook_btn:
                try {
                    Toast.makeText(getApplicationContext(), "Audio File Not Supported", Toast.LENGTH_LONG).show();
                    File sdCard = Environment.getExternalStorageDirectory();
                    songFile = songFileIn(new File(sdCard.getAbsolutePath() + "/BirthdayRe"));
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.dorririx.namemaker.provider", songFile);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("audio/*");
                    sharingIntent.setPackage("com.facebook.katana");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.insta_btn:
                try {
                    Toast.makeText(getApplicationContext(), "Audio File Not Supported", Toast.LENGTH_LONG).show();
                    File sdCard = Environment.getExternalStorageDirectory();
                    songFile = songFileIn(new File(sdCard.getAbsolutePath() + "/BirthdayRe"));
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.dorririx.namemaker.provider", songFile);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("audio/*");
                    sharingIntent.setPackage("com.instagram.android");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.share_a:
                try {
                    File sdCard = Environment.getExternalStorageDirectory();
                    songFile = songFileIn(new File(sdCard.getAbsolutePath() + "/BirthdayRe"));
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.dorririx.namemaker.provider", songFile);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("audio/*");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Does the same cleanup as onBackPressed: deletes the downloaded file, logs any
            // failure, then closes the screen.
            case R.id.back_btn:
                try {
                    File sdCard = Environment.getExternalStorageDirectory();
                    songFile = songFileIn(new File(sdCard.getAbsolutePath() + "/BirthdayRe"));
                    songFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView; requesting it afterwards
        // throws at runtime.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player);

        AdHelper adHelper = AdHelper.getInstance(this);
        adHelper.showBanner((ViewGroup) findViewById(R.id.banner_container),
                AdHelper.AD_UNIT,
                AdHelper.AD_SIZE,
                AdHelper.AD_GRAVITY);
        backwardButton = findViewById(R.id.backward_btn);
        backwardButton.setOnClickListener(this);
        pauseButton = findViewById(R.id.pause_btn);
        pauseButton.setOnClickListener(this);
        playButton = findViewById(R.id.play_btn);
        playButton.setOnClickListener(this);
        forwardButton = findViewById(R.id.forward);
        forwardButton.setOnClickListener(this);
        downloadButton = findViewById(R.id.download_song);
        downloadButton.setOnClickListener(this);

        seekBar = findViewById(R.id.seekBar_btn);
        elapsedText = findViewById(R.id.star_count);
        durationText = findViewById(R.id.total_count);
        titleText = findViewById(R.id.name_title);

        whatsButton = findViewById(R.id.whats_btn);
        whatsButton.setOnClickListener(this);
        facebookButton = findViewById(R.id.facebook_btn);
        facebookButton.setOnClickListener(this);
        instaButton = findViewById(R.id.insta_btn);
        instaButton.setOnClickListener(this);
        shareButton = findViewById(R.id.share_a);
        shareButton.setOnClickListener(this);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        // The "audio" and "name" extras drive the rest of onCreate; the "pos" extra is read but
        // its value is not kept.
        Intent intent = getIntent();
        audioUrl = intent.getStringExtra("audio");
        songName = intent.getStringExtra("name");
        intent.getStringExtra("pos");
        titleText.setText("" + songName);

        timeFormatter = new AppConstants();
        // The download begins before the player is set up; both open their own connection to
        // audioUrl.
        new DownloadTask(PlayerActivity.this)
                .execute(new String[]{audioUrl});
        mediaPlayer = new MediaPlayer();
        try {
            // prepare() is the synchronous call, so onCreate waits here until the stream can be
            // played. If it throws, playback never starts and the progress refresh is never
            // scheduled.
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
            mediaPlayer.start();
            seekBar.setProgress(0);
            // A maximum of 100 makes the seek bar progress a percentage of the track, which the
            // seek handler below relies on.
            seekBar.setMax(100);
            handler.postDelayed(progressUpdater, 100);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the track ends the player stops by itself, so the play button is shown again to let
        // the user restart it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the periodic refresh while the user drags, so the updater does not move
                // the thumb back to the playing position.
                handler.removeCallbacks(progressUpdater);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seek the player to the position picked on the SeekBar, in whole seconds
                handler.removeCallbacks(progressUpdater);
                int duration = mediaPlayer.getDuration();
                // The duration is cut to whole seconds by integer division before scaling.
                // Example: progress 50 on a 125400 ms track gives 125 s, then 0.5 × 125 = 62.5,
                // truncated to 62, so the seek goes to 62000 ms.
                int seekTo = (int) (seekBar.getProgress() / 100.0 * (duration / 1000)) * 1000;
                mediaPlayer.seekTo(seekTo);
                handler.postDelayed(progressUpdater, 100);
            }
        });


    }

    /**
     * Reads the player's duration and position, writes them as text through timeFormatter, and
     * moves the seek bar to calculateProgress of the two.
     */
    public Runnable progressUpdater = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            long totalDuration = mediaPlayer.getDuration();
            long elapsedDuration = mediaPlayer.getCurrentPosition();
            durationText.setText(new StringBuilder().append(timeFormatter.formatTime(totalDuration)).toString());
            elapsedText.setText(new StringBuilder().append(timeFormatter.formatTime(elapsedDuration)).toString());
            int progress = timeFormatter.calculateProgress(elapsedDuration, totalDuration);
            seekBar.setProgress(progress);
            // Reposts itself, so the refresh keeps going until removeCallbacks is called from the
            // seek handler or onDestroy.
            handler.postDelayed(this, 100);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses and resets the buttons before tearing down; the release below ends the player,
        // and it cannot be used afterwards.
        if (mediaPlayer.isPlaying()) {
            // Pause the playback
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            }
        }
        // The refresh chain ends here, before the player it reads is released.
        handler.removeCallbacks(progressUpdater);
        // Runs after removeCallbacks so that no pending refresh can query the released player.
        mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses when the screen leaves the foreground and shows the play button, so the user
        // resumes playback by hand.
        if (mediaPlayer.isPlaying()) {
            // Pause the playback
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only adjusts the buttons; nothing restarts a player that onPause paused, so after a
        // pause the play button stays visible.
        if (mediaPlayer.isPlaying()) {
            // Playback started in onCreate goes on; a playing player shows the pause button.
            if (mediaPlayer != null) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Raw AsyncTask: it takes the URL in a String array, reports integer percentages, and returns
     * null on success or an error message string on failure.
     */
    public class DownloadTask extends AsyncTask {
        public Context context;
        public PowerManager.WakeLock wakeLock;

        public DownloadTask(Context activity) {
            this.context = activity;
        }


        @Override
        public Object doInBackground(Object[] objects) {
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // Only the first element is used; the array comes from the single-URL execute call
                // in onCreate.
                URL url = new URL(((String[]) objects)[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // A non-200 reply ends the task early, and its status text becomes the result that
                // onPostExecute shows in a toast.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                String path = Environment.getExternalStorageDirectory() + File.separator + "BirthdayRe";
                File file = new File(path);
                file.mkdir();
                // getContentLength returns -1 when the server sends no length, and in that case
                // the percentage step is skipped.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                output = new FileOutputStream(songFileIn(file));
                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Checked once per 4096-byte chunk, so a cancelled task stops after at most
                    // one more read.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0)
                        publishProgress(new Integer[]{(int) (total * 100 / fileLength)});
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, including a name rejected by songFileIn, becomes a string result
                // instead of escaping the background thread.
                return e.toString();
            } finally {
                // Runs on every exit path, including the early returns, so the streams are closed
                // and the connection is dropped; errors while closing are ignored.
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
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running during the download even if the screen
            // turns off; onPostExecute releases it.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    DownloadTask.class.getName());
            wakeLock.acquire();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // Only passes the values on; no progress is displayed.
            super.onProgressUpdate((Integer[]) values);
        }

        @Override
        public void onPostExecute(Object result) {
            // Releases the lock acquired in onPreExecute; a non-null result is an error message
            // from doInBackground.
            wakeLock.release();
            if (result != null)
                Toast.makeText(context, "Download error: " + result, Toast.LENGTH_LONG).show();
        }
    }
}
