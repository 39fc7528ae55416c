/*
 * Robolectric tests of AudioRecordActivity's record tab and history tab, backed by DatabaseHelper
 * and RecordingService. Each test points external storage at the parent of the public Downloads
 * folder, so the SoundRecorder folder lies inside it. Tests seed rows with addRecording where
 * needed and drive the history list through real clicks, long-press options and dialogs. The
 * helpers depend on order: open builds and idles the activity, history selects tab 1 and lays out
 * the list, and only then can row and chooseOption find view holders.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.database.RecordingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.data.AppConstants;
import app.helpers.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordActivityTest {

    /**
     * Recordings are both written to and looked for in Downloads/SoundRecorder.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SoundRecorder");

    @Before
    public void setUp() throws Exception {
        // The listener is static, so clearing it stops one left from an earlier test from being
        // called.
        DatabaseHelper.recordingChangeListener = null;
        // As on a device, the public Downloads folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath());
        // Runs before and after every test, so no test sees FileProvider roots set up under
        // another test's storage directory.
        forgetFileProviderRoots();
    }

    @After
    public void forgetFileProviderRoots() throws Exception {
        ShareImageActivityTest.forgetFileProviderRoots();
    }

    private AudioRecordActivity open() {
        AudioRecordActivity activity = Robolectric.buildActivity(AudioRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String addRecording(String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        // 65000 is the length that the history row shows as 01:05: 65000 ms is 65 seconds, one
        // minute and five seconds.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addRecording(name, file.getAbsolutePath(), 65000);
        return file.getAbsolutePath();
    }

    /**
     * Robolectric does not lay views out on its own, so the list is measured and laid out at 480 x
     * 800 by hand; without this, findViewHolderForAdapterPosition has no holders to return.
     */
    private RecyclerView history(AudioRecordActivity activity) {
        activity.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses a row and picks share (0), rename (1) or delete (2) from the options. */
    private void chooseOption(RecyclerView list, int position, int option) {
        row(list, position).performLongClick();
        // clickOnItem picks by index from the latest dialog, so it relies on the long press having
        // just shown the options dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void rename(RecyclerView list, int position, String name) {
        chooseOption(list, position, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.new_name)).setText(name);
        // The positive button applies the new name, and the activity appends .mp4, so taken
        // becomes taken.mp4.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordButtonRecordsIntoTheHistory() {
        AudioRecordActivity activity = open();
        RecyclerView list = history(activity);
        assertEquals("No data found", ((TextView) activity.findViewById(R.id.hinttxt)).getText().toString());
        activity.tabLayout.getTabAt(0).select();

        // The first click starts recording: it starts RecordingService, and the folder already
        // exists by the assertion below.
        activity.findViewById(R.id.btnRecord).performClick();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(RecordingService.class.getName(), started.getComponent().getClassName());
        assertTrue(folder.isDirectory());
        // The started intent is handed to a real service instance; startCommand(0, 1) passes no
        // flags and start id 1, and this begins recording.
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class, started).create().startCommand(0, 1);
        ShadowMediaRecorder recorder = shadowOf(service.get().recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The first recording in an empty history is named My Recording_1.mp4 inside the folder.
        assertEquals(new File(folder, "My Recording_1.mp4").getAbsolutePath(), recorder.getOutputPath());

        // The second click stops the service; destroying it releases the recorder and stores the
        // recording, which is why the history then shows one row.
        activity.findViewById(R.id.btnRecord).performClick();
        assertEquals(RecordingService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());

        // The list is selected and laid out again so the new row has a holder.
        list = history(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.hinttxt).getVisibility());
        assertEquals("My Recording_1.mp4", ((TextView) row(list, 0).findViewById(R.id.file_name_text)).getText().toString());
    }

    @Test
    public void stopBeforeStartStoresNothing() {
        // Destroying a service that was never started must not add a row.
        Robolectric.buildService(RecordingService.class).create().destroy();
        assertEquals(0, new DatabaseHelper(RuntimeEnvironment.getApplication()).getRecordingCount());
    }

    @Test
    public void tappedRowPlaysAndSharesItsOwnRecording() throws Exception {
        String first = addRecording("first.mp4");
        String second = addRecording("second.mp4");
        AudioRecordActivity activity = open();
        RecyclerView list = history(activity);
        assertEquals("01:05", ((TextView) row(list, 0).findViewById(R.id.file_length_text)).getText().toString());

        // Tapping row 1 before row 0 shows that each tap sets currentSongPath to its own row's
        // path rather than keeping an earlier one.
        row(list, 1).performClick();
        assertEquals(second, AppConstants.currentSongPath);
        row(list, 0).performClick();
        assertEquals(first, AppConstants.currentSongPath);
        assertEquals(PlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        chooseOption(list, 0, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream must be the FileProvider URI of the tapped row's file.
        assertEquals(FileProvider.getUriForFile(activity, "com.dorririx.namemaker.provider", new File(first)), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void renameMovesTheFileUnlessTheNameIsTaken() throws Exception {
        String old = addRecording("first.mp4");
        addRecording("taken.mp4");
        AudioRecordActivity activity = open();
        RecyclerView list = history(activity);

        // A name already used by another recording is refused with a toast, and the file stays
        // where it was.
        rename(list, 0, "taken");
        assertEquals("taken.mp4 already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(old).exists());
        // A directory named busy.mp4 makes the target already exist, so this rename must also
        // leave the original file untouched.
        new File(folder, "busy.mp4").mkdir();
        rename(list, 0, "busy");
        assertTrue(new File(old).exists());
        list = history(activity);
        assertEquals("first.mp4", ((TextView) row(list, 0).findViewById(R.id.file_name_text)).getText().toString());

        // Surrounding spaces are trimmed: " party " becomes party.mp4, the file is moved and the
        // row shows the new name.
        rename(list, 0, " party ");
        assertFalse(new File(old).exists());
        assertTrue(new File(folder, "party.mp4").exists());
        list = history(activity);
        assertEquals("party.mp4", ((TextView) row(list, 0).findViewById(R.id.file_name_text)).getText().toString());
    }

    @Test
    public void deletingTheLastRowShowsTheHint() throws Exception {
        String path = addRecording("only.mp4");
        AudioRecordActivity activity = open();
        RecyclerView list = history(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.hinttxt).getVisibility());

        // Option 2 is delete; confirming it removes the file and the row and shows a toast, and
        // the empty list brings the hint back.
        chooseOption(list, 0, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(path).exists());
        assertEquals("only.mp4 deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        TextView hint = activity.findViewById(R.id.hinttxt);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("No data found", hint.getText().toString());
    }
}
