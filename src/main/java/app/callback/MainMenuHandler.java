/*
 * Turns messages posted to the main screen's handler into navigation. Each what code from 1110 to
 * 1120 starts one activity, and any other code is ignored. Three codes, 1113 to 1115, also pass an
 * "id" extra to their target. The handler is built with the no-argument Handler constructor, so it
 * binds to the looper of the thread that creates it, and messages run there.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dorririx.namemaker.activity.All_Image_Activity;
import com.dorririx.namemaker.activity.AudioRecordActivity;
import com.dorririx.namemaker.activity.BirthDayGreetingActivity;
import com.dorririx.namemaker.activity.BirthPhotoFrameActivity;
import com.dorririx.namemaker.activity.BirthWishesImageActivity;
import com.dorririx.namemaker.activity.BirthdayGiftActivity;
import com.dorririx.namemaker.activity.CreateDorririxActivity;
import com.dorririx.namemaker.activity.ImageOnCackActivity;
import com.dorririx.namemaker.activity.MainActivity;
import com.dorririx.namemaker.activity.QuitoActivity;
import com.dorririx.namemaker.activity.SongListActivity;
import com.dorririx.namemaker.sticker.StickerActivity;

public class MainMenuHandler extends Handler {
    public final MainActivity activity;

    public MainMenuHandler(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleMessage(Message msg) {
        // The codes are checked one after another. For example, sendEmptyMessage(1111) falls
        // through to the second test and opens SongListActivity.
        if (msg.what == 1110) {
            // The intents use the application context but are started through the activity, so the
            // new screen joins the activity's task and no NEW_TASK flag is needed.
            activity.startActivity(
                    new Intent(
                            activity.getApplicationContext(),
                            CreateDorririxActivity.class));
        } else if (msg.what == 1111) {
            activity.startActivity(
                    new Intent(
                            activity.getApplicationContext(), SongListActivity.class));
        } else if (msg.what == 1112) {
            activity.startActivity(
                    new Intent(
                            activity.getApplicationContext(),
                            AudioRecordActivity.class));
        } else if (msg.what == 1113) {
            Intent intent = new Intent(activity.getApplicationContext(),
                    ImageOnCackActivity.class);
            // Code 1113 passes "id" = "cakephoto". Codes 1114 and 1115 pass "greeting" and "frame"
            // under the same key.
            intent.putExtra("id", "cakephoto");
            activity.startActivity(intent);
        } else if (msg.what == 1114) {
            Intent intent = new Intent(activity.getApplicationContext(),
                    BirthDayGreetingActivity.class);
            intent.putExtra("id", "greeting");
            activity.startActivity(intent);
        } else if (msg.what == 1115) {
            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    BirthPhotoFrameActivity.class);
            intent.putExtra("id", "frame");
            activity.startActivity(intent);
        } else if (msg.what == 1116) {
            // Codes 1116 to 1120 start their activities with no extras.
            activity.startActivity(
                    new Intent(
                            activity.getApplicationContext(),
                            BirthWishesImageActivity.class));
        } else if (msg.what == 1117) {
            activity.startActivity(
                    new Intent(
                            activity.getApplicationContext(),
                            QuitoActivity.class));
        } else if (msg.what == 1118) {
            activity.startActivity(
                    new Intent(
                            activity.getApplicationContext(),
                            All_Image_Activity.class));
        } else if (msg.what == 1119) {
            activity.startActivity(
                    new Intent(
                            activity.getApplicationContext(),
                            BirthdayGiftActivity.class));
        } else if (msg.what == 1120) {
            activity.startActivity(
                    new Intent(
                            activity.getApplicationContext(),
                            StickerActivity.class));
        }
    }
}
