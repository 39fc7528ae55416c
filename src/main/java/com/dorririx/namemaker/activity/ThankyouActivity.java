/*
 * Shows a single static layout.
 */
package com.dorririx.namemaker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorririx.namemaker.R;

/**
 * Goodbye screen, opened when the user leaves from the main screen's exit dialog.
 */
public class ThankyouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen only inflates its layout and sets no listeners.
        setContentView(R.layout.activity_thankyou);
    }
}
