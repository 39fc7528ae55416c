/*
 * Drives the song screens end to end under Robolectric: the server song list and its streaming
 * player, making a song from a typed name, the list of saved name songs with play and delete, and
 * the local player. Every request goes to ContentServer, whose address setUp stores in
 * AppConstants. Saved songs are files under songFolder that the tests create with song(). Network
 * work runs off the main thread, so tests poll with waitFor. Shares are checked through the
 * chooser's wrapped intent and the authority of its stream URI.
 */
package com.dorririx.namemaker.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dorririx.namemaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.data.AppConstants;
import contentserver.ContentServer;

/** Jobs D1-D4: server songs, song with a name, my name-songs, the local player. */
@RunWith(RobolectricTestRunner.class)
public class SongsTest {
    /**
     * Downloads/BirthdaySongwithName/song, where name songs are saved and from which
     * My_CreationActivity lists them.
     */
    private File songFolder;

    @Before
    public void setUp() throws Exception {
        // The song server and the song site both point at the same local ContentServer.
        // unknownNameOrFailingSongSiteIsReported overwrites songSiteUrl, which tearDown puts back.
        AppConstants.serverUrl = ContentServer.url();
        AppConstants.songSiteUrl = ContentServer.url();
        // Clears FileProvider's cached roots before the storage layout changes below, so share
        // URIs are built from this test's folders.
        ShareImageActivityTest.forgetFileProviderRoots();
        // As on a device, Download lies in the external storage that the FileProvider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        songFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BirthdaySongwithName/song");
        // Every media source reports a duration of 60000 ms with no preparation delay, which fixes
        // the positions the seek assertions expect.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() throws Exception {
        AppConstants.songSiteUrl = ContentServer.url();
        ShareImageActivityTest.forgetFileProviderRoots();
    }

    /** Runs the main looper until the condition holds; Volley and the downloads work on their own threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 800 rounds of 25 ms, about 20 seconds. The sleep lets worker threads
        // finish, and the idle runs the callbacks they posted to the main thread. The final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Writes a file of size zero bytes into songFolder, creating the folder first; only the name
     * and length matter to the screens under test.
     */
    private File song(String name, int size) throws IOException {
        songFolder.mkdirs();
        File file = new File(songFolder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * A share goes through a chooser, and the chooser carries the actual send intent in
     * EXTRA_INTENT.
     */
    private static Intent sharedIntent(Intent chooser) {
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void serverSongsStreamAndShare() throws Exception {
        // setup() creates and resumes the list, which loads the default category; one row,
        // Happy_Birthday.mp3, appears once the response is handled.
        SongListActivity list = Robolectric.buildActivity(SongListActivity.class).setup().get();
        waitFor(() -> list.recyclerView.getChildCount() == 1);
        assertEquals("Happy_Birthday.mp3", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.title_name)).getText().toString());
        list.findViewById(R.id.hindi_btn).performClick();
        // Waits on both the data list and the row count, since the old row stays on screen until
        // the Hindi response replaces it.
        waitFor(() -> list.songs.contains("Janamdin.mp3") && list.recyclerView.getChildCount() == 1);
        list.recyclerView.getChildAt(0).findViewById(R.id.play_btn).performClick();
        // The play button does not play in place. It starts PlayerActivity with the full stream
        // URL in the "audio" extra, built from serverUrl plus the category path and file name.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AppConstants.serverUrl + "/upload/song/hindis/Janamdin.mp3", open.getStringExtra("audio"));

        // Building PlayerActivity from the captured intent hands it the same "audio" extra.
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, open).setup();
        PlayerActivity player = screen.get();
        assertEquals("Janamdin.mp3", player.titleText.getText().toString());
        assertEquals(DataSource.toDataSource(open.getStringExtra("audio")), shadowOf(player.mediaPlayer).getDataSource());
        // The player also downloads a copy into BirthdayRe under external storage; the wait ends
        // once that copy reaches the 2299 bytes the test expects.
        File copy = new File(Environment.getExternalStorageDirectory(), "BirthdayRe/Janamdin.mp3");
        waitFor(() -> copy.length() == 2299);
        assertTrue(player.mediaPlayer.isPlaying());
        player.pauseButton.performClick();
        player.playButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        player.shareButton.performClick();
        Uri shared = sharedIntent(shadowOf(player).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dorririx.namemaker.provider", shared.getAuthority());
        // Leaving by the back button deletes the downloaded copy.
        player.backButton.performClick();
        assertFalse(copy.exists());
        // Destroying the screen must release the MediaPlayer, leaving it in END, and remove
        // pending progress updates from the handler, so nothing runs after the activity is gone.
        screen.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());
        assertFalse(player.handler.hasCallbacks(player.progressUpdater));
    }

    @Test
    public void songWithNameIsSavedAndPlayed() throws Exception {
        CreateDorririxActivity create = Robolectric.buildActivity(CreateDorririxActivity.class).setup().get();
        // The padded name is trimmed, so the saved file is Ravi.mp3 rather than one named with the
        // spaces.
        create.nameInput.setText(" Ravi ");
        create.createButton.performClick();
        // The song is fetched and written off the main thread, and the next activity starts only
        // after it is saved.
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals(PlayActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        File saved = new File(songFolder, "Ravi.mp3");
        // The saved path reaches PlayActivity through AppConstants.currentSongPath, not through an
        // intent extra.
        assertEquals(saved.getPath(), AppConstants.currentSongPath);
        assertEquals(2299, saved.length());
    }

    @Test
    public void blankNamesAreRefused() {
        CreateDorririxActivity create = Robolectric.buildActivity(CreateDorririxActivity.class).setup().get();
        // An empty field and a field of spaces give different errors. The empty one sets "Plase
        // enter name"; the blank one sets "Required" and also shows a toast.
        create.createButton.performClick();
        assertEquals("Plase enter name", create.nameInput.getError().toString());
        create.nameInput.setText("   ");
        create.createButton.performClick();
        assertEquals("Required", create.nameInput.getError().toString());
        assertEquals("Please Type First Name !", ShadowToast.getTextOfLatestToast());
        // requestQueue stays null, showing that neither refused name started a network request.
        assertEquals(null, create.requestQueue);
    }

    @Test
    public void unknownNameOrFailingSongSiteIsReported() throws Exception {
        CreateDorririxActivity create = Robolectric.buildActivity(CreateDorririxActivity.class).setup().get();
        create.nameInput.setText("No Body");
        create.createButton.performClick();
        // The space in the name is percent-encoded as %20 in the request URL.
        assertEquals(ContentServer.url() + "/play_song.php?name=No%20Body", create.songUrl);
        waitFor(() -> "Download error: Name not found".equals(ShadowToast.getTextOfLatestToast()));
        // Port 1 on the loopback address refuses the connection, so the second attempt fails at
        // the network level and shows the other message. tearDown restores the address.
        AppConstants.songSiteUrl = "http://127.0.0.1:1";
        create.createButton.performClick();
        waitFor(() -> "Sorry name not found Please enter right name!!".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failure opens the player.
        assertEquals(null, shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void myNameSongsPlayAndDelete() throws Exception {
        // Two files of 2000 and 1024 bytes are created, but only the first is listed, so the
        // 1024-byte file is left out of the list.
        File kept = song("Anna.mp3", 2000);
        song("empty.mp3", 1024);
        My_CreationActivity mine = Robolectric.buildActivity(My_CreationActivity.class).setup().get();
        // Lets the list load and lay out its rows before they are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, mine.recyclerView.getChildCount());
        View row = mine.recyclerView.getChildAt(0);
        row.findViewById(R.id.play_btn).performClick();
        assertEquals(kept.getPath(), AppConstants.currentSongPath);
        assertEquals(PlayActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // Tapping the row's center view asks for confirmation. The positive button deletes the
        // file, and once the looper runs the list is empty and shows "No data found".
        row.findViewById(R.id.center).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(kept.exists());
        assertEquals("No data found", mine.emptyText.getText().toString());
    }

    @Test
    public void emptyFolderSaysNoData() {
        // With no song files, the empty text is shown at once, without any looper idling.
        My_CreationActivity mine = Robolectric.buildActivity(My_CreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, mine.emptyText.getVisibility());
        assertEquals("No data found", mine.emptyText.getText().toString());
    }

    @Test
    public void localPlayerPlaysPausesSeeksAndShares() throws Exception {
        // The local player reads the path to play from AppConstants.currentSongPath, so it must be
        // set before the activity is built.
        AppConstants.currentSongPath = song("Anna.mp3", 2000).getPath();
        ActivityController<PlayActivity> screen = Robolectric.buildActivity(PlayActivity.class).setup();
        PlayActivity play = screen.get();
        assertEquals("Anna.mp3", play.titleText.getText().toString());
        assertEquals(DataSource.toDataSource(AppConstants.currentSongPath), shadowOf(play.mediaPlayer).getDataSource());
        assertTrue(play.mediaPlayer.isPlaying());
        play.pauseButton.performClick();
        assertFalse(play.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, play.playButton.getVisibility());
        // With the 60000 ms duration from setUp, progress 50 seeks to 30000, half way. The seek
        // happens when tracking stops, so the listener is called directly.
        play.seekBar.setProgress(50);
        shadowOf(play.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(play.seekBar);
        shadowOf(getMainLooper()).idle();
        assertEquals(30000, play.mediaPlayer.getCurrentPosition());
        // Forward adds 5000 ms, turning 30000 into 35000; backward takes it back to 30000.
        play.forwardButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(35000, play.mediaPlayer.getCurrentPosition());
        play.backwardButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(30000, play.mediaPlayer.getCurrentPosition());
        play.playButton.performClick();
        assertTrue(play.mediaPlayer.isPlaying());
        play.whatsButton.performClick();
        Intent whats = sharedIntent(shadowOf(play).getNextStartedActivity());
        assertEquals("com.whatsapp", whats.getPackage());
        assertEquals("com.dorririx.namemaker.provider", ((Uri) whats.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // Same teardown contract as the streaming player: the player is released and no progress
        // updates stay queued.
        screen.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(play.mediaPlayer).getState());
        assertFalse(play.handler.hasCallbacks(play.progressUpdater));
    }
}
