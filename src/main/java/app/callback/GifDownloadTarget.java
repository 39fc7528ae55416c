/*
 * Glide target that receives the loaded file and copies it into a Christmas folder under the
 * public Downloads directory, with a name built from the activity's fileName and a .gif suffix.
 * Only onResourceReady does any work; the lifecycle and load callbacks are left empty, so a failed
 * load produces no effect here.
 */
package app.callback;

import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.dorririx.namemaker.activity.ImageShareActivity;

import util.text.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

/**
 * {@link GifDownloadTarget}: copies the loaded GIF file into the public Downloads/Christmas folder.
 */
public class GifDownloadTarget extends CustomTarget<File> {

    public final ImageShareActivity activity;

    public GifDownloadTarget(ImageShareActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoadStarted(Drawable drawable) {

    }

    @Override
    public void onLoadFailed(Drawable drawable) {

    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        Objects.requireNonNull(activity);
        File dest;
        File imgFile;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_DOWNLOADS) + "/Christmas");
        // If the folder is missing and mkdirs cannot create it, imgFile stays null and the copy is
        // skipped without any error being raised.
        if (!file.exists() && !file.mkdirs()) {
            imgFile = null;
        } else {
            imgFile = new File(StringUtil.appendName(new StringBuilder().append(file.getPath()).append(File.separator),
                    activity.fileName, ".gif"));
        }
        dest = imgFile;
        if (dest != null) {
            // Try-with-resources closes both streams even when the copy throws, and
            // FileOutputStream opens without append, so an existing file with the same name is
            // overwritten.
            try (FileOutputStream fos = new FileOutputStream(dest);
                 FileInputStream fis = new FileInputStream(resource)) {
                FileChannel src = fis.getChannel();
                FileChannel dst = fos.getChannel();
                // The transfer runs from position 0 for the full size of the source in a single
                // call.
                src.transferTo(0L, src.size(), dst);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
