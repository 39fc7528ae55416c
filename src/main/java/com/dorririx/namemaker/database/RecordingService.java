/*
 * Captures microphone audio into a numbered MP4 file. Recording begins on the first start command
 * and is stored in the database when the service is destroyed. onStartCommand, startRecording and
 * onDestroy share the recorder, name, path and start time through fields. A null recorder means
 * nothing is being recorded.
 */
package com.dorririx.namemaker.database;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;

import app.helpers.DatabaseHelper;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into the SoundRecorder folder that RecordFragment makes, from the start
 * command until the service is stopped, then stores the file as a row of saved_recordings.
 */
public class RecordingService extends Service {
    public MediaRecorder recorder;
    public String fileName;
    public String filePath;
    public long startTime;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and stopped; it does not support binding.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands do nothing while a recorder exists, so a second start does not
        // begin a second file.
        if (recorder == null) {
            startRecording();
        }
        // If the process is killed, the service is not restarted.
        return START_NOT_STICKY;
    }

    public void startRecording() {
        // The folder is not created here, so it must already exist when recording starts.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "SoundRecorder");
        // Numbering starts after the stored row count. With 3 rows it tries "My Recording_4.mp4",
        // then _5 and so on until a name is free.
        int count = new DatabaseHelper(this).getRecordingCount();
        File file;
        do {
            count++;
            fileName = "My Recording_" + count + ".mp4";
            file = new File(folder, fileName);
        } while (file.exists());
        filePath = file.getAbsolutePath();

        // MediaRecorder needs this order: source, format, encoder, output file, then prepare and
        // start.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
            recorder.start();
            // The start time is taken after start(), and onDestroy uses it to work out the length.
            startTime = System.currentTimeMillis();
        } catch (IOException e) {
            // If prepare fails, the recorder is released and set to null, so onDestroy stores
            // nothing.
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stopped before a recording started: nothing to store.
        if (recorder != null) {
            try {
                recorder.stop();
                // The stored length is the elapsed milliseconds since recording started.
                new DatabaseHelper(this).addRecording(fileName, filePath, System.currentTimeMillis() - startTime);
            } catch (RuntimeException e) {
                // stop() right after start() has no audio to write.
                new File(filePath).delete();
            }
            // The recorder is released whether stop() succeeded or not.
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
