/*
 * Shows one category of song names fetched from the content server at a time. The three buttons
 * and the first load all go through loadSongs, which clears the shared list, shows a blocking
 * dialog and hands the category to the response listener. The listener gets this activity, which
 * holds the list, adapter and dialog.
 */
package com.dorririx.namemaker.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorririx.namemaker.R;

import java.util.ArrayList;

import app.adapters.TitledSongAdapter;
import app.callback.SongListErrorListener;
import app.callback.SongListResponseListener;
import app.data.AppConstants;

/**
 * The server songs in three categories: instrumental ("song"), English and Hindi. Each category's
 * names come from the content server; a row's play button opens PlayerActivity.
 */
public class SongListActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public ArrayList<String> songs = new ArrayList<>();
    public TitledSongAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The full-screen flag hides the status bar. The title request above has to come before
        // setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_song_list);
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_btn).setOnClickListener(view -> finish());
        // The category string is also the URL path segment, so "song" requests serverUrl +
        // "/Birthday_gifs/song".
        findViewById(R.id.instrument_btn).setOnClickListener(view -> loadSongs("song"));
        findViewById(R.id.english_btn).setOnClickListener(view -> loadSongs("english"));
        findViewById(R.id.hindi_btn).setOnClickListener(view -> loadSongs("hindi"));
        // The screen opens on the instrumental category.
        loadSongs("song");
    }

    /** The response listener appends, so the list is cleared before each category loads. */
    public void loadSongs(String category) {
        songs.clear();
        // A new dialog is made for each load. Calling this again replaces the field, and only the
        // newest dialog stays reachable here.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        // Not cancelable, so pressing back does not close the dialog while the list is loading.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Each load uses a new Volley queue, and the listener receives the category, so it knows
        // which list the response belongs to.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET,
                AppConstants.serverUrl + "/Birthday_gifs/" + category,
                new SongListResponseListener(this, category), new SongListErrorListener(this)));
    }
}
