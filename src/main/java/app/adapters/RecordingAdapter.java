/*
 * Lists saved audio recordings kept in the "saved_recordings" table through DatabaseHelper, each
 * row naming a file on storage. The count is read from the database on every call, and each bind
 * or action queries the whole table and moves to the requested position, so adapter positions are
 * indices into that query's row order. The constructor registers the adapter as DatabaseHelper's
 * static recordingChangeListener so inserts are announced to it. Delete and rename change both the
 * file and the row, then notify the list; taps and long presses go to RecordPlayClickListener and
 * RecordLongClickListener.
 */
package app.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.comman.RecordingItem;

import app.helpers.DatabaseHelper;
import app.helpers.RecordingChangeListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class RecordingAdapter extends RecyclerView.Adapter implements RecordingChangeListener {
    /**
     * Optional label that shows "No data found" when the last recording is deleted and is hidden
     * when rows remain or a new one is added.
     */
    public TextView emptyView;
    public Context context;
    public DatabaseHelper dbHelper;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the item of the most recent bind, so it reflects the last row bound, not necessarily
     * the one the user touches.
     */
    public RecordingItem currentItem;

    public RecordingAdapter(Context context, LinearLayoutManager linearLayoutManager, TextView v) {
        this.context = context;
        dbHelper = new DatabaseHelper(this.context);
        // The listener is static, so only the most recently built adapter hears about new entries.
        DatabaseHelper.recordingChangeListener = this;
        layoutManager = linearLayoutManager;
        emptyView=v;
    }

    /**
     * Queries every row with no ORDER BY and returns the one at the given index, or null when
     * moveToPosition fails because the index is outside the result.
     */
    public RecordingItem getRecording(int position) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(
                "saved_recordings",
                new String[]{"_id", "recording_name", "file_path", "length", "time_added"},
                null,
                null,
                null,
                null,
                null
        );

        RecordingItem item = null;
        if (cursor.moveToPosition(position)) {
            item = new RecordingItem();
            item.id = cursor.getInt(cursor.getColumnIndex("_id"));
            item.name = cursor.getString(cursor.getColumnIndex("recording_name"));
            item.filePath = cursor.getString(cursor.getColumnIndex("file_path"));
            item.length = cursor.getInt(cursor.getColumnIndex("length"));
            item.time_added = cursor.getLong(cursor.getColumnIndex("time_added"));
            cursor.close();
        }
        return item;
    }

    public void deleteRecording(int position) {
        // The item is read here and twice more below; all three reads come before the row is
        // deleted, so they see the same recording.
        RecordingItem item = getRecording(position);
        File file = new File(item.filePath);
        file.delete();

        // The row is removed below whether or not the file delete succeeded.
        Toast.makeText(context,
                String.format(context.getString(R.string.toast_file_delete), getRecording(position).name),
                Toast.LENGTH_SHORT).show();

        int id = getRecording(position).id;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Deletes by id rather than position, since positions are only indices into the query
        // order; SQLite matches column names case-insensitively, so "_ID" finds the "_id" column.
        db.delete("saved_recordings", "_ID=?", new String[]{String.valueOf(id)});

        // The count is taken after the delete, so removing the only recording leaves 0 and shows
        // the empty label.
        if(dbHelper.getRecordingCount()==0){
            if(emptyView!=null) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("No data found");
            }
        }else {
            if(emptyView!=null)
                emptyView.setVisibility(View.GONE);

        }

        // Notified after the database change so getItemCount already returns the smaller count.
        notifyItemRemoved(position);
    }

    /**
     * The new name is used as the file name under the SoundRecorder folder of Downloads. If
     * a regular file with that name already exists, only a toast is shown, and neither the file
     * nor the row changes. The row is updated only when the file was renamed.
     */
    public void renameRecording(int position, String name) {
        // The name is used as given, so it must carry any extension, e.g. "a.mp4" gives the
        // Downloads folder + "/SoundRecorder/a.mp4".
        String newFileString = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/SoundRecorder/" + name;
        File newFile = new File(newFileString);

        // An existing directory with the same name is not caught here; renameTo then fails and
        // neither the file nor the row changes.
        if (newFile.exists() && !newFile.isDirectory()) {
            Toast.makeText(context,
                    String.format(context.getString(R.string.toast_file_exists), name),
                    Toast.LENGTH_SHORT).show();
        } else if (new File(getRecording(position).filePath).renameTo(newFile)) {
            RecordingItem item = getRecording(position);
            ContentValues values = new ContentValues();
            values.put("recording_name", name);
            values.put("file_path", newFileString);
            // Both name and path are stored, so later reads of this row find the file at its new
            // location.
            dbHelper.getWritableDatabase().update("saved_recordings", values, "_id=" + item.id, null);

            notifyItemChanged(position);
        }
    }

    @Override
    public void onNewDatabaseEntryAdded() {
        if(emptyView!=null)
            emptyView.setVisibility(View.GONE);
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Nothing is cached; every call asks the database, so the count follows inserts and
        // deletes at once.
        return dbHelper.getRecordingCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordingViewHolder hol=(RecordingViewHolder) holder;
        currentItem = getRecording(position);
        long itemDuration = currentItem.length;
        // Splits the stored milliseconds, e.g. 125000 ms gives 2 minutes and 125 - 120 = 5
        // seconds, shown as "02:05".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(itemDuration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(itemDuration) -
                TimeUnit.MINUTES.toSeconds(minutes);
        hol.titleText.setText(currentItem.name);
        hol.lengthText.setText(String.format("%02d:%02d", minutes, seconds));
        // time_added is read as epoch milliseconds and shown as a numeric date with year and time.
        hol.dateText.setText(DateUtils.formatDateTime(
                context,
                currentItem.time_added,
                DateUtils.FORMAT_NUMERIC_DATE |
                        DateUtils.FORMAT_SHOW_DATE |
                        DateUtils.FORMAT_SHOW_YEAR |
                        DateUtils.FORMAT_SHOW_TIME
        ));
        // The listeners receive the adapter and the holder rather than a fixed position.
        hol.cardView.setOnClickListener(new RecordPlayClickListener(this,hol));
        hol.cardView.setOnLongClickListener(new RecordLongClickListener(this,hol));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view, parent, false);

        // Replaces the constructor's context with the parent's, which binding and the toasts then
        // use.
        context = parent.getContext();

        return new RecordingViewHolder(v);

    }

    public static class RecordingViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView lengthText;
        public TextView dateText;
        public View cardView;


        public RecordingViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.file_name_text);
            lengthText = (TextView) itemView.findViewById(R.id.file_length_text);
            dateText = (TextView) itemView.findViewById(R.id.file_date_added_text);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }
}
