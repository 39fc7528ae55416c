package app.callback;

import android.graphics.drawable.Drawable;
import android.os.Environment;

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
public class GifDownloadTarget implements h.d.a.q.j.h_2 {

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
    public void a(h.d.a.q.j.g_2 callback) {

    }

    @Override
    public void g(h.d.a.q.j.g_2 callback) {

    }

    @Override
    public void h(h.d.a.q.c_2 request) {

    }

    /**
     * The request passed to h is never stored, so there is none to return.
     */
    @Override
    public h.d.a.q.c_2 e() {
        return null;
    }

    @Override
    public void f(Drawable drawable) {

    }

    @Override
    public void c(Drawable drawable) {

    }

    @Override
    public void d(Drawable drawable) {

    }

    /**
     * The resource must be a File; any other type throws ClassCastException at the cast.
     */
    @Override
    public void b(Object resource, h.d.a.q.k.d_2 transition) {
        File imageFile = (File) resource;
        ImageShareActivity activity = this.activity;
        String filePath = ImageShareActivity.imagePath;
        Objects.requireNonNull(activity);
        File dest;
        File imgFile;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_DOWNLOADS) + "/Christmas");
        // If the folder is missing and cannot be created, nothing is copied and nothing is
        // reported.
        if (!file.exists() && !file.mkdirs()) {
            imgFile = null;
        } else {
            imgFile = new File(StringUtil.appendName(new StringBuilder().append(file.getPath()).append(File.separator),
                    activity.fileName, ".gif"));
        }
        dest = imgFile;
        if (dest != null) {
            try {
                // FileOutputStream truncates an existing file of the same name, so saving again
                // replaces the earlier copy.
                FileOutputStream fos = new FileOutputStream(dest);
                FileInputStream fis = new FileInputStream(imageFile);
                FileChannel src = fis.getChannel();
                FileChannel dst = fos.getChannel();
                // Copies the source from offset 0 through its full size. I/O errors are only
                // printed.
                src.transferTo(0L, src.size(), dst);
                fos.close();
                fis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
