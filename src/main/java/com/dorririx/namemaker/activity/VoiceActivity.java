/*
 * Shows the activity_voice layout and does nothing more: no views are looked up, and no listeners
 * or state are set.
 */
package com.dorririx.namemaker.activity;

import android.os.Bundle;

import com.dorririx.namemaker.R;

import androidx.appcompat.app.AppCompatActivity;

public class VoiceActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
    }
}
