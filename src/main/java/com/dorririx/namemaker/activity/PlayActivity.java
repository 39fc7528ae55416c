/*
 * Plays the audio file at AppConstants.currentSongPath and keeps two time labels and a 0–100 seek
 * bar in step with it. onCreate prepares and starts the MediaPlayer synchronously, then starts
 * progressUpdater, which reposts itself on the handler every 100 ms until removed. Dragging the
 * bar pauses that chain and seeks when the thumb is released. onDestroy removes the chain before
 * releasing the player, and the share buttons send the file as a FileProvider content URI.
 */
package com.dorririx.namemaker.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorririx.namemaker.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.data.AppConstants;
import app.ads.splash.AdHelper;

import java.io.File;
import java.io.IOException;

/**
 * Plays the file at AppConstants.currentSongPath, shows its progress, and shares it. Seeking is
 * clamped to the range 0 to duration.
 */
public class PlayActivity extends AppCompatActivity implements View.OnClickListener {
    public SeekBar seekBar;
    public MediaPlayer mediaPlayer;
    public int forwardStepMs = 5000;
    public ImageView backwardButton;
    public ImageView pauseButton;
    public TextView currentTimeText;
    public TextView titleText;
    public LinearLayout whatsButton;
    public ImageView backButton;
    public ImageView playButton;
    public File audioFile;
    /**
     * Created while the activity is built on the main thread, so progressUpdater runs on the UI
     * thread and may touch views.
     */
    public Handler handler = new Handler();
    /**
     * An AppConstants instance used only for its formatTime and calculateProgress methods.
     */
    public AppConstants timeFormatter;
    public ImageView forwardButton;
    public LinearLayout shareButton;
    public RelativeLayout downloadButton;
    public int backwardStepMs = 5000;
    public LinearLayout instaButton;
    public TextView totalTimeText;
    public LinearLayout facebookButton;
    /**
     * Reads duration and position from the player, updates both labels and the bar, then reposts
     * itself 100 ms later. It runs about ten times a second until removeCallbacks stops it.
     */
    public Runnable progressUpdater = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            long totalDuration = PlayActivity.this.mediaPlayer.getDuration();
            long currentPosition = PlayActivity.this.mediaPlayer.getCurrentPosition();
            PlayActivity.this.totalTimeText.setText(new StringBuilder("").append(PlayActivity.this.timeFormatter.formatTime(totalDuration)).toString());
            PlayActivity.this.currentTimeText.setText(new StringBuilder("").append(PlayActivity.this.timeFormatter.formatTime(currentPosition)).toString());
            int progressValue = PlayActivity.this.timeFormatter.calculateProgress(currentPosition, totalDuration);
            PlayActivity.this.seekBar.setProgress(progressValue);
            PlayActivity.this.handler.postDelayed(this, 100);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Dispatches by view id. Every case returns, so no case falls through to the next.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                return;
            case R.id.backward_btn:
                // Example: at 3200 ms a 5000 ms step would give -1800, so it seeks to 0; at 8000
                // ms it seeks to 3000.
                int currentPos = this.mediaPlayer.getCurrentPosition();
                if (currentPos - this.backwardStepMs >= 0) {
                    this.mediaPlayer.seekTo(currentPos - this.backwardStepMs);
                    return;
                } else {
                    this.mediaPlayer.seekTo(0);
                    return;
                }
            case R.id.facebook_btn:
                try {
                    // The authority string must match the app's declared FileProvider, or
                    // getUriForFile throws; that exception is only printed.
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.dorririx.namemaker.provider", this.audioFile);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("audio/*");
                    // setPackage limits the chooser's targets to that single package.
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case R.id.forward:
                // Example: with a duration of 60000 and a position of 57000, 62000 is past the
                // end, so it seeks to 60000.
                int pos = this.mediaPlayer.getCurrentPosition();
                if (this.forwardStepMs + pos <= this.mediaPlayer.getDuration()) {
                    this.mediaPlayer.seekTo(this.forwardStepMs + pos);
                    return;
                } else {
                    this.mediaPlayer.seekTo(this.mediaPlayer.getDuration());
                    return;
                }
            case R.id.insta_btn:
                try {
                    Uri contentUri2 = FileProvider.getUriForFile(getApplicationContext(), "com.dorririx.namemaker.provider", this.audioFile);
                    Intent instaIntent = new Intent("android.intent.action.SEND");
                    instaIntent.setType("audio/*");
                    instaIntent.setPackage("com.instagram.android");
                    instaIntent.putExtra("android.intent.extra.STREAM", contentUri2);
                    startActivity(Intent.createChooser(instaIntent, "Share via"));
                    return;
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    return;
                }
            // pause_btn and play_btn share the same toggle: pause when playing, otherwise start,
            // then swap which button is visible.
            case R.id.pause_btn:
                if (this.mediaPlayer.isPlaying()) {
                    MediaPlayer player = this.mediaPlayer;
                    if (player != null) {
                        player.pause();
                        this.playButton.setVisibility(View.VISIBLE);
                        this.pauseButton.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                MediaPlayer player2 = this.mediaPlayer;
                if (player2 != null) {
                    player2.start();
                    this.playButton.setVisibility(View.GONE);
                    this.pauseButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case R.id.play_btn:
                if (this.mediaPlayer.isPlaying()) {
                    MediaPlayer player3 = this.mediaPlayer;
                    if (player3 != null) {
                        player3.pause();
                        this.playButton.setVisibility(View.VISIBLE);
                        this.pauseButton.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                MediaPlayer player4 = this.mediaPlayer;
                if (player4 != null) {
                    player4.start();
                    this.playButton.setVisibility(View.GONE);
                    this.pauseButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case R.id.share_a:
                try {
                    Uri contentUri3 = FileProvider.getUriForFile(getApplicationContext(), "com.dorririx.namemaker.provider", this.audioFile);
                    Intent shareIntent2 = new Intent("android.intent.action.SEND");
                    shareIntent2.setType("audio/*");
                    shareIntent2.putExtra("android.intent.extra.STREAM", contentUri3);
                    startActivity(Intent.createChooser(shareIntent2, "Share via"));
                    return;
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                    return;
                }
            case R.id.whats_btn:
                try {
                    Uri contentUri4 = FileProvider.getUriForFile(getApplicationContext(), "com.dorririx.namemaker.provider", this.audioFile);
                    Intent whatsIntent = new Intent("android.intent.action.SEND");
                    whatsIntent.setType("audio/*");
                    whatsIntent.setPackage("com.whatsapp");
                    whatsIntent.putExtra("android.intent.extra.STREAM", contentUri4);
                    startActivity(Intent.createChooser(whatsIntent, "Share via"));
                    return;
                } catch (Exception ex4) {
                    ex4.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play);
        // Loads a banner into banner_container with the unit id, size and placement held by
        // AdHelper.
        AdHelper.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdHelper.bannerAdUnitId, AdHelper.bannerAdSize, AdHelper.bannerAdPlacement);
        ImageView imageView = (ImageView) findViewById(R.id.backward_btn);
        this.backwardButton = imageView;
        imageView.setOnClickListener(this);
        ImageView imageView2 = (ImageView) findViewById(R.id.pause_btn);
        this.pauseButton = imageView2;
        imageView2.setOnClickListener(this);
        ImageView imageView3 = (ImageView) findViewById(R.id.play_btn);
        this.playButton = imageView3;
        imageView3.setOnClickListener(this);
        ImageView imageView4 = (ImageView) findViewById(R.id.forward);
        this.forwardButton = imageView4;
        imageView4.setOnClickListener(this);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.download_song);
        this.downloadButton = relativeLayout;
        relativeLayout.setOnClickListener(this);
        this.seekBar = (SeekBar) findViewById(R.id.seekBar_btn);
        this.currentTimeText = (TextView) findViewById(R.id.star_count);
        this.totalTimeText = (TextView) findViewById(R.id.total_count);
        this.titleText = (TextView) findViewById(R.id.name_title);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.whats_btn);
        this.whatsButton = linearLayout;
        linearLayout.setOnClickListener(this);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.facebook_btn);
        this.facebookButton = linearLayout2;
        linearLayout2.setOnClickListener(this);
        LinearLayout linearLayout3 = (LinearLayout) findViewById(R.id.insta_btn);
        this.instaButton = linearLayout3;
        linearLayout3.setOnClickListener(this);
        LinearLayout linearLayout4 = (LinearLayout) findViewById(R.id.share_a);
        this.shareButton = linearLayout4;
        linearLayout4.setOnClickListener(this);
        ImageView imageView5 = (ImageView) findViewById(R.id.back_btn);
        this.backButton = imageView5;
        imageView5.setOnClickListener(this);
        // The File supplies the title and the share URIs; playback reads the path string directly.
        this.audioFile = new File(AppConstants.currentSongPath);
        this.titleText.setText(new StringBuilder("").append(this.audioFile.getName()).toString());
        this.timeFormatter = new AppConstants();
        new KProgressHUD(this);
        this.mediaPlayer = new MediaPlayer();
        try {
            this.mediaPlayer.setDataSource(AppConstants.currentSongPath);
            // prepare() is synchronous, so start() can follow at once. If setDataSource or prepare
            // throws IOException, neither playback nor the updater starts.
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
            this.seekBar.setProgress(0);
            // A max of 100 makes progress a percentage, which onStopTrackingTouch converts back to
            // milliseconds.
            this.seekBar.setMax(100);
            this.handler.postDelayed(this.progressUpdater, 100);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // At completion only the buttons swap; the updater keeps reposting and reads the final
        // position.
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp2) {
                PlayActivity.this.playButton.setVisibility(View.VISIBLE);
                PlayActivity.this.pauseButton.setVisibility(View.GONE);
            }
        });
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar2, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar2) {
                // Updates stop while the thumb is dragged, so the updater does not pull it back to
                // the playback position.
                PlayActivity.this.handler.removeCallbacks(PlayActivity.this.progressUpdater);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar2) {
                PlayActivity.this.handler.removeCallbacks(PlayActivity.this.progressUpdater);
                int totalDuration = PlayActivity.this.mediaPlayer.getDuration();
                int progress = seekBar2.getProgress();
                // Seek to the whole second matching the bar's percentage.
                int seekPosition = (int) (progress / 100.0d * (totalDuration / 1000)) * 1000;
                PlayActivity.this.mediaPlayer.seekTo(seekPosition);
                PlayActivity.this.handler.postDelayed(PlayActivity.this.progressUpdater, 100);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mediaPlayer.isPlaying()) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.pause();
                this.playButton.setVisibility(View.VISIBLE);
                this.pauseButton.setVisibility(View.GONE);
            }
        }
        // The updater chain ends here, before the player it reads is released.
        this.handler.removeCallbacks(this.progressUpdater);
        this.mediaPlayer.release();
    }

    /**
     * Leaving the screen pauses playback and shows the play button. The updater is not removed
     * here and keeps reading the paused position.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.mediaPlayer.isPlaying()) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.pause();
                this.playButton.setVisibility(View.VISIBLE);
                this.pauseButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        // Resuming does not restart playback. After onPause the player is paused, so the buttons
        // stay as onPause left them.
        super.onResume();
        // Playback started in onCreate goes on; a playing player shows the pause button.
        if (this.mediaPlayer.isPlaying()) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                this.playButton.setVisibility(View.GONE);
                this.pauseButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
