/*
 * Runs the recording screen. The record button alternates between starting and stopping
 * RecordingService, a chronometer shows elapsed time, and RecordTickListener animates dots in
 * statusText using the shared tickCount. isRecording and isPaused hold the action the next click
 * will perform: each click passes the flag, then flips it. Pausing stores the chronometer's base
 * offset so that resuming continues from the same elapsed time.
 */
package birthday.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.database.RecordingService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

public class RecordFragment extends Fragment {
    public View rootView;
    public Chronometer chronometer;
    public FloatingActionButton recordButton = null;
    public Button pauseButton = null;
    public TextView statusText;
    /**
     * Dot counter shared with RecordTickListener, which cycles it through 0, 1 and 2.
     */
    public int tickCount=0;
    /**
     * True means the next record click starts a recording.
     */
    public boolean isRecording = true;
    /**
     * True means the next pause click pauses.
     */
    public boolean isPaused = true;
    /**
     * Holds the chronometer base minus the current time at the moment of pausing, in milliseconds,
     * so it is zero or negative.
     */
    public long pausedElapsed = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_record, container, false);
        chronometer = (Chronometer) rootView.findViewById(R.id.chronometer);
        // update recording status
        statusText = (TextView) rootView.findViewById(R.id.recording_status_text);
        recordButton = (FloatingActionButton) rootView.findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read before it is flipped, so the first click (true) starts
                // recording and the second click stops it.
                onRecord(isRecording);
                isRecording = !isRecording;
            }
        });
        pauseButton = (Button) rootView.findViewById(R.id.btnPause);
        pauseButton.setVisibility(View.GONE);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPause(isPaused);
                isPaused = !isPaused;
            }
        });
        return rootView;
    }

    // Recording Start/Stop
    private void onRecord(boolean start) {
        Intent intent = new Intent(getActivity(), RecordingService.class);
        if (start) {
            // start recording
            recordButton.setImageResource(R.drawable.ic_media_stop);
            Toast.makeText(getActivity(), "Recording_start", Toast.LENGTH_SHORT).show();
            // The folder path is public Downloads plus "SoundRecorder"; mkdir creates only this
            // last level.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "SoundRecorder");

            if (!folder.exists()) {
                //folder /SoundRecorder doesn't exist, create the folder
                folder.mkdir();
            }
            //start Chronometer
            chronometer.setBase(SystemClock.elapsedRealtime());
            // The base was just set to the current time, so the display starts counting from
            // 00:00.
            chronometer.start();
            // A new tick listener replaces the previous one on each start; it updates the dots
            // once per chronometer tick.
            chronometer.setOnChronometerTickListener(new RecordTickListener(this));
            //start RecordingService
            getActivity().startService(intent);
            //keep screen on while recording
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The status text begins with one dot before the first tick arrives.
            statusText.setText(getString(R.string.record_in_progress) + ".");
            // Advancing the counter keeps the next tick from repeating the single dot; for
            // example, from 0 the next tick sees 1 and shows two dots.
            tickCount++;

        } else {
            //stop recording
            recordButton.setImageResource(R.drawable.ic_mic_white_36dp);
            chronometer.stop();
            // Resetting the base to the current time makes the stopped display read 00:00.
            chronometer.setBase(SystemClock.elapsedRealtime());
            // Clears the pause offset so that a later resume does not carry time over from this
            // recording.
            pausedElapsed = 0;
            //allow the screen to turn off again once recording is finished
            statusText.setText(getString(R.string.record_prompt));
            getActivity().stopService(intent);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    // Recording Pause
    private void onPause(boolean pause) {
        if (pause) {
            //pause recording
            pauseButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_ic, 0, 0, 0);
            statusText.setText(getString(R.string.resume_recording_button).toUpperCase());
            // Base minus now equals minus the elapsed time; for example, at 5 s in, the base is
            // now-5000, which gives -5000.
            pausedElapsed = chronometer.getBase() - SystemClock.elapsedRealtime();
            chronometer.stop();
        } else {
            //resume recording
            pauseButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pause, 0, 0, 0);
            statusText.setText(getString(R.string.pause_recording_button).toUpperCase());
            // Adding the negative offset puts the base that far in the past, for example now-5000,
            // so the display resumes at 00:05 and does not count the paused time.
            chronometer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
            chronometer.start();
        }

    }

}
