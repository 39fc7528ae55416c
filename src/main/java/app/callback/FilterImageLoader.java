package app.callback;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.activity.FilterImage;

import app.adapters.ThumbnailAdapter;
import app.thumbnails.Thumbnail;
import app.thumbnails.ThumbnailSelectListener;
import app.thumbnails.ThumbnailStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the preset filters, renders a scaled and filtered thumbnail of the image for each one
 * and shows them in the thumbnail list.
 */
public class FilterImageLoader implements Runnable {
    public final FilterImage filterImage;
    public final Application application;

    public FilterImageLoader(FilterImage filterImage, Application application) {
        this.filterImage = filterImage;
        this.application = application;
    }

    @Override
    public void run() {
        // This full image is the scale source for every thumbnail.
        Bitmap thumbImage = filterImage.bitmap;
        List<Thumbnail> previousThumbnails = ThumbnailStore.thumbnails;
        // The store lists are static, so a second run throws away the previous run's lists instead
        // of appending to them.
        ThumbnailStore.thumbnails = new ArrayList<>();
        ThumbnailStore.processed = new ArrayList<>();
        Context context = filterImage.getApplicationContext();
        // Presets are added in a fixed order. The processed list keeps that order, and it is the
        // list handed to the adapter.
        ArrayList<h.o.a.c.a> filters = new ArrayList<>();

        // Every point array in this method starts at (0, 0) and ends at (255, 255), with first
        // values rising in between.
        h.o.a.b.a[] struckRgb = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(80.0F, 43.0F), new h.o.a.b.a(149.0F, 102.0F),
                new h.o.a.b.a(201.0F, 173.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.b.a[] struckRed = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(125.0F, 147.0F), new h.o.a.b.a(177.0F, 199.0F),
                new h.o.a.b.a(213.0F, 228.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.b.a[] struckGreen = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(57.0F, 76.0F), new h.o.a.b.a(103.0F, 130.0F),
                new h.o.a.b.a(167.0F, 192.0F), new h.o.a.b.a(211.0F, 229.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.b.a[] struckBlue = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(38.0F, 62.0F), new h.o.a.b.a(75.0F, 112.0F),
                new h.o.a.b.a(116.0F, 158.0F), new h.o.a.b.a(171.0F, 204.0F), new h.o.a.b.a(212.0F, 233.0F),
                new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.c.a struck = new h.o.a.c.a();
        context.getString(R.string.struck);
        // The four arrays go in the order their local names suggest: combined, red, green, blue.
        // Null fills any slot a preset leaves unset.
        struck.a.add(new h.o.a.c.c.e_2(struckRgb, struckRed, struckGreen, struckBlue));
        filters.add(struck);

        h.o.a.b.a[] clarendonRed = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(56.0F, 68.0F), new h.o.a.b.a(196.0F, 206.0F),
                new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.b.a[] clarendonGreen = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(46.0F, 77.0F), new h.o.a.b.a(160.0F, 200.0F),
                new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.b.a[] clarendonBlue = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(33.0F, 86.0F), new h.o.a.b.a(126.0F, 220.0F),
                new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.c.a clarendon = new h.o.a.c.a(context.getString(R.string.clarendon));
        clarendon.a.add(new h.o.a.c.c.c_2(1.5F));
        clarendon.a.add(new h.o.a.c.c.a(-10));
        clarendon.a.add(new h.o.a.c.c.e_2(null, clarendonRed, clarendonGreen, clarendonBlue));
        filters.add(clarendon);

        h.o.a.c.a oldMan = new h.o.a.c.a(context.getString(R.string.oldman));
        oldMan.a.add(new h.o.a.c.c.a(30));
        oldMan.a.add(new h.o.a.c.c.d_2(0.8F));
        oldMan.a.add(new h.o.a.c.c.c_2(1.3F));
        oldMan.a.add(new h.o.a.c.c.f_2(context, 100));
        oldMan.a.add(new h.o.a.c.c.b(100, 0.2F, 0.2F, 0.1F));
        filters.add(oldMan);

        h.o.a.c.a mars = new h.o.a.c.a(context.getString(R.string.mars));
        mars.a.add(new h.o.a.c.c.c_2(1.5F));
        mars.a.add(new h.o.a.c.c.a(10));
        filters.add(mars);

        h.o.a.b.a[] riseBlue = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(39.0F, 70.0F), new h.o.a.b.a(150.0F, 200.0F),
                new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.b.a[] riseRed = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(45.0F, 64.0F), new h.o.a.b.a(170.0F, 190.0F),
                new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.c.a rise = new h.o.a.c.a(context.getString(R.string.rise));
        rise.a.add(new h.o.a.c.c.c_2(1.9F));
        rise.a.add(new h.o.a.c.c.a(60));
        rise.a.add(new h.o.a.c.c.f_2(context, 200));
        rise.a.add(new h.o.a.c.c.e_2(null, riseRed, null, riseBlue));
        filters.add(rise);

        h.o.a.b.a[] aprilBlue = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(39.0F, 70.0F), new h.o.a.b.a(150.0F, 200.0F),
                new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.b.a[] aprilRed = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(45.0F, 64.0F), new h.o.a.b.a(170.0F, 190.0F),
                new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.c.a april = new h.o.a.c.a(context.getString(R.string.april));
        april.a.add(new h.o.a.c.c.c_2(1.5F));
        april.a.add(new h.o.a.c.c.a(5));
        april.a.add(new h.o.a.c.c.f_2(context, 150));
        april.a.add(new h.o.a.c.c.e_2(null, aprilRed, null, aprilBlue));
        filters.add(april);

        h.o.a.b.a[] amazonBlue = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(11.0F, 40.0F), new h.o.a.b.a(36.0F, 99.0F),
                new h.o.a.b.a(86.0F, 151.0F), new h.o.a.b.a(167.0F, 209.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.c.a amazon = new h.o.a.c.a(context.getString(R.string.amazon));
        amazon.a.add(new h.o.a.c.c.c_2(1.2F));
        amazon.a.add(new h.o.a.c.c.e_2(null, null, null, amazonBlue));
        filters.add(amazon);

        h.o.a.b.a[] starlitRgb = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(34.0F, 6.0F), new h.o.a.b.a(69.0F, 23.0F),
                new h.o.a.b.a(100.0F, 58.0F), new h.o.a.b.a(150.0F, 154.0F), new h.o.a.b.a(176.0F, 196.0F),
                new h.o.a.b.a(207.0F, 233.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.c.a starlit = new h.o.a.c.a();
        context.getString(R.string.starlit);
        starlit.a.add(new h.o.a.c.c.e_2(starlitRgb, null, null, null));
        filters.add(starlit);

        h.o.a.b.a[] whisperRgb = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(174.0F, 109.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.b.a[] whisperRed = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(70.0F, 114.0F), new h.o.a.b.a(157.0F, 145.0F),
                new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.b.a[] whisperGreen = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(109.0F, 138.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.b.a[] whisperBlue = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(113.0F, 152.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.c.a whisper = new h.o.a.c.a();
        context.getString(R.string.whisper);
        whisper.a.add(new h.o.a.c.c.c_2(1.5F));
        whisper.a.add(new h.o.a.c.c.e_2(whisperRgb, whisperRed, whisperGreen, whisperBlue));
        filters.add(whisper);

        h.o.a.b.a[] limeBlue = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(165.0F, 114.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.c.a lime = new h.o.a.c.a();
        context.getString(R.string.lime);
        lime.a.add(new h.o.a.c.c.e_2(null, null, null, limeBlue));
        filters.add(lime);

        h.o.a.b.a[] haanGreen = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(113.0F, 142.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.c.a haan = new h.o.a.c.a(context.getString(R.string.haan));
        haan.a.add(new h.o.a.c.c.c_2(1.3F));
        haan.a.add(new h.o.a.c.c.a(60));
        haan.a.add(new h.o.a.c.c.f_2(context, 200));
        haan.a.add(new h.o.a.c.c.e_2(null, null, haanGreen, null));
        filters.add(haan);

        h.o.a.b.a[] blueMessRed = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(86.0F, 34.0F), new h.o.a.b.a(117.0F, 41.0F),
                new h.o.a.b.a(146.0F, 80.0F), new h.o.a.b.a(170.0F, 151.0F), new h.o.a.b.a(200.0F, 214.0F),
                new h.o.a.b.a(225.0F, 242.0F), new h.o.a.b.a(255.0F, 255.0F)};
        h.o.a.c.a blueMess = new h.o.a.c.a();
        context.getString(R.string.bluemess);
        blueMess.a.add(new h.o.a.c.c.e_2(null, blueMessRed, null, null));
        blueMess.a.add(new h.o.a.c.c.a(30));
        blueMess.a.add(new h.o.a.c.c.c_2(1.0F));
        filters.add(blueMess);

        h.o.a.c.a adele = new h.o.a.c.a(context.getString(R.string.adele));
        adele.a.add(new h.o.a.c.c.d_2(-100.0F));
        filters.add(adele);

        h.o.a.c.a cruz = new h.o.a.c.a(context.getString(R.string.cruz));
        cruz.a.add(new h.o.a.c.c.d_2(-100.0F));
        cruz.a.add(new h.o.a.c.c.c_2(1.3F));
        cruz.a.add(new h.o.a.c.c.a(20));
        filters.add(cruz);

        h.o.a.c.a metropolis = new h.o.a.c.a(context.getString(R.string.metropolis));
        metropolis.a.add(new h.o.a.c.c.d_2(-1.0F));
        metropolis.a.add(new h.o.a.c.c.c_2(1.7F));
        metropolis.a.add(new h.o.a.c.c.a(70));
        filters.add(metropolis);

        h.o.a.c.a audrey = new h.o.a.c.a(context.getString(R.string.audrey));
        h.o.a.b.a[] audreyRed = {new h.o.a.b.a(0.0F, 0.0F), new h.o.a.b.a(124.0F, 138.0F), new h.o.a.b.a(255.0F, 255.0F)};
        audrey.a.add(new h.o.a.c.c.d_2(-100.0F));
        audrey.a.add(new h.o.a.c.c.c_2(1.3F));
        audrey.a.add(new h.o.a.c.c.a(20));
        audrey.a.add(new h.o.a.c.c.e_2(null, audreyRed, null, null));
        filters.add(audrey);

        // All thumbnails start out sharing the one source bitmap. The next loop replaces each
        // reference with a scaled and filtered result.
        for (h.o.a.c.a f : filters) {
            Thumbnail t = new Thumbnail();
            t.image = thumbImage;
            t.filter = f;
            ThumbnailStore.thumbnails.add(t);
        }
        for (Thumbnail t1 : ThumbnailStore.thumbnails) {
            // getDimension returns pixels as a float and the cast truncates, e.g. 96.75 becomes
            // 96. Width and height are equal, so a non-square image is squashed into a square.
            float size = application.getResources().getDimension(R.dimen.thumbnail_size);
            Bitmap b = t1.image;
            // Scaling comes first so each filter works on a thumbnail-sized bitmap, not the full
            // image. Passing false turns off bilinear filtering for the resize.
            t1.image = Bitmap.createScaledBitmap(b, (int) size, (int) size, false);
            t1.image = t1.filter.a(t1.image);
            ThumbnailStore.processed.add(t1);
        }
        // This cast throws ClassCastException unless the activity implements
        // ThumbnailSelectListener.
        ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(ThumbnailStore.processed, ((ThumbnailSelectListener) filterImage.activity));
        filterImage.thumbnailList.setAdapter(thumbnailAdapter);
        thumbnailAdapter.notifyDataSetChanged();
    }
}
