package com.dorririx.namemaker.sticker;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the sticker screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
