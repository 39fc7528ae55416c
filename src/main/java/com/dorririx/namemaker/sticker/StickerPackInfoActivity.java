package com.dorririx.namemaker.sticker;

/**
 * The pack's info screen, opened from a menu item that no menu shows.
 */
public class StickerPackInfoActivity extends BaseActivity {
}
