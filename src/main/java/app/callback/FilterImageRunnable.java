/*
 * Deferred setup for FilterImage. It captures the image view's drawing cache as the activity's
 * working bitmap and gives the thumbnail list a horizontal layout scrolled to position 0. Then it
 * queues FilterImageLoader with the application.
 */
package app.callback;

import android.app.Application;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorririx.namemaker.activity.FilterImage;

public final class FilterImageRunnable implements Runnable {
    public final FilterImage activity;

    @Override
    public final void run() {
        activity.imageView.buildDrawingCache();
        activity.bitmap = activity.imageView.getDrawingCache();
        // The manager is created vertical and then switched, so its final orientation is
        // horizontal.
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.scrollToPosition(0);
        activity.thumbnailList.setLayoutManager(manager);
        activity.thumbnailList.setHasFixedSize(true);
        Application application = activity.getApplication();
        // The no-argument Handler binds to the calling thread's looper. FilterImageLoader
        // therefore runs after this run() returns.
        new Handler().post(new FilterImageLoader(activity, application));
    }

    public FilterImageRunnable(FilterImage activity) {
        this.activity = activity;
    }
}
