/*
 * Runs as a Runnable that resets the static ThumbnailStore lists, builds sixteen preset Filter
 * chains from photo-filter sub-filters and pairs each preset with the same source bitmap. It then
 * scales each thumbnail to a fixed square, filters it and hands the processed list to a new
 * ThumbnailAdapter on the activity's thumbnail list. ThumbnailStore is shared static state, so any
 * reader sees the lists empty, then filling, while this runs. The last steps touch a view, which
 * Android allows only on the thread that owns that view.
 */
package app.callback;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.activity.FilterImage;

import app.adapters.ThumbnailAdapter;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;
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
    /**
     * Supplies the source bitmap, the activity used as the selection listener and the list that
     * receives the adapter.
     */
    public final FilterImage filterImage;
    /**
     * Used only to read the thumbnail size dimension.
     */
    public final Application application;

    public FilterImageLoader(FilterImage filterImage, Application application) {
        this.filterImage = filterImage;
        this.application = application;
    }

    @Override
    public void run() {
        // Each Thumbnail starts from this one bitmap reference; the second loop replaces each
        // image with the result of createScaledBitmap before any filter runs.
        Bitmap thumbImage = filterImage.bitmap;
        List<Thumbnail> previousThumbnails = ThumbnailStore.thumbnails;
        // New lists replace the static ones instead of being cleared, so a list already given to
        // an earlier adapter keeps its old contents.
        ThumbnailStore.thumbnails = new ArrayList<>();
        ThumbnailStore.processed = new ArrayList<>();
        Context context = filterImage.getApplicationContext();
        ArrayList<Filter> filters = new ArrayList<>();

        // Tone curve points are (input, output) pairs on the 0 to 255 scale; every array here
        // starts at (0,0) and ends at (255,255), so black and white stay fixed and only the tones
        // in between move; for example (80,43) maps an input of 80 down to about 43.
        Point[] struckRgb = {new Point(0.0F, 0.0F), new Point(80.0F, 43.0F), new Point(149.0F, 102.0F),
                new Point(201.0F, 173.0F), new Point(255.0F, 255.0F)};
        Point[] struckRed = {new Point(0.0F, 0.0F), new Point(125.0F, 147.0F), new Point(177.0F, 199.0F),
                new Point(213.0F, 228.0F), new Point(255.0F, 255.0F)};
        Point[] struckGreen = {new Point(0.0F, 0.0F), new Point(57.0F, 76.0F), new Point(103.0F, 130.0F),
                new Point(167.0F, 192.0F), new Point(211.0F, 229.0F), new Point(255.0F, 255.0F)};
        Point[] struckBlue = {new Point(0.0F, 0.0F), new Point(38.0F, 62.0F), new Point(75.0F, 112.0F),
                new Point(116.0F, 158.0F), new Point(171.0F, 204.0F), new Point(212.0F, 233.0F),
                new Point(255.0F, 255.0F)};
        // Created with the no-argument constructor, so unlike clarendon it is given no name
        // string.
        Filter struck = new Filter();
        context.getString(R.string.struck);
        // The four arrays are passed as the combined RGB curve, then the red, green and blue
        // curves, in that order.
        struck.addSubFilter(new ToneCurveSubFilter(struckRgb, struckRed, struckGreen, struckBlue));
        filters.add(struck);

        Point[] clarendonRed = {new Point(0.0F, 0.0F), new Point(56.0F, 68.0F), new Point(196.0F, 206.0F),
                new Point(255.0F, 255.0F)};
        Point[] clarendonGreen = {new Point(0.0F, 0.0F), new Point(46.0F, 77.0F), new Point(160.0F, 200.0F),
                new Point(255.0F, 255.0F)};
        Point[] clarendonBlue = {new Point(0.0F, 0.0F), new Point(33.0F, 86.0F), new Point(126.0F, 220.0F),
                new Point(255.0F, 255.0F)};
        Filter clarendon = new Filter(context.getString(R.string.clarendon));
        // Sub-filters run in the order they are added, so contrast 1.5 applies before brightness
        // -10 and before the tone curves.
        clarendon.addSubFilter(new ContrastSubFilter(1.5F));
        clarendon.addSubFilter(new BrightnessSubFilter(-10));
        // Null is passed for the combined RGB curve, so only the red, green and blue curves are
        // supplied.
        clarendon.addSubFilter(new ToneCurveSubFilter(null, clarendonRed, clarendonGreen, clarendonBlue));
        filters.add(clarendon);

        Filter oldMan = new Filter(context.getString(R.string.oldman));
        oldMan.addSubFilter(new BrightnessSubFilter(30));
        oldMan.addSubFilter(new SaturationSubfilter(0.8F));
        oldMan.addSubFilter(new ContrastSubFilter(1.3F));
        // The vignette takes the context to load its overlay; its strength of 100 is lower than
        // april's 150 and the 200 used by rise and haan.
        oldMan.addSubFilter(new VignetteSubfilter(context, 100));
        oldMan.addSubFilter(new ColorOverlaySubFilter(100, 0.2F, 0.2F, 0.1F));
        filters.add(oldMan);

        Filter mars = new Filter(context.getString(R.string.mars));
        mars.addSubFilter(new ContrastSubFilter(1.5F));
        mars.addSubFilter(new BrightnessSubFilter(10));
        filters.add(mars);

        // These points match april's blue and red curves exactly; rise differs only by contrast
        // 1.9 against 1.5, brightness 60 against 5, and vignette 200 against 150.
        Point[] riseBlue = {new Point(0.0F, 0.0F), new Point(39.0F, 70.0F), new Point(150.0F, 200.0F),
                new Point(255.0F, 255.0F)};
        Point[] riseRed = {new Point(0.0F, 0.0F), new Point(45.0F, 64.0F), new Point(170.0F, 190.0F),
                new Point(255.0F, 255.0F)};
        Filter rise = new Filter(context.getString(R.string.rise));
        rise.addSubFilter(new ContrastSubFilter(1.9F));
        rise.addSubFilter(new BrightnessSubFilter(60));
        rise.addSubFilter(new VignetteSubfilter(context, 200));
        // Only the red and blue curves are given; the RGB and green positions are null.
        rise.addSubFilter(new ToneCurveSubFilter(null, riseRed, null, riseBlue));
        filters.add(rise);

        Point[] aprilBlue = {new Point(0.0F, 0.0F), new Point(39.0F, 70.0F), new Point(150.0F, 200.0F),
                new Point(255.0F, 255.0F)};
        Point[] aprilRed = {new Point(0.0F, 0.0F), new Point(45.0F, 64.0F), new Point(170.0F, 190.0F),
                new Point(255.0F, 255.0F)};
        Filter april = new Filter(context.getString(R.string.april));
        april.addSubFilter(new ContrastSubFilter(1.5F));
        april.addSubFilter(new BrightnessSubFilter(5));
        april.addSubFilter(new VignetteSubfilter(context, 150));
        april.addSubFilter(new ToneCurveSubFilter(null, aprilRed, null, aprilBlue));
        filters.add(april);

        // All the blue curve points lie above the diagonal, for example 36 maps to 99, so this
        // curve raises blue at every input between the fixed ends.
        Point[] amazonBlue = {new Point(0.0F, 0.0F), new Point(11.0F, 40.0F), new Point(36.0F, 99.0F),
                new Point(86.0F, 151.0F), new Point(167.0F, 209.0F), new Point(255.0F, 255.0F)};
        Filter amazon = new Filter(context.getString(R.string.amazon));
        amazon.addSubFilter(new ContrastSubFilter(1.2F));
        amazon.addSubFilter(new ToneCurveSubFilter(null, null, null, amazonBlue));
        filters.add(amazon);

        // Its outputs fall below the inputs in the shadows (34 to 6) and rise above them in the
        // highlights (207 to 233), an S shape that spreads the tones apart.
        Point[] starlitRgb = {new Point(0.0F, 0.0F), new Point(34.0F, 6.0F), new Point(69.0F, 23.0F),
                new Point(100.0F, 58.0F), new Point(150.0F, 154.0F), new Point(176.0F, 196.0F),
                new Point(207.0F, 233.0F), new Point(255.0F, 255.0F)};
        Filter starlit = new Filter();
        context.getString(R.string.starlit);
        starlit.addSubFilter(new ToneCurveSubFilter(starlitRgb, null, null, null));
        filters.add(starlit);

        // Whisper's combined curve lowers mid-tones (174 to 109), while its red curve lifts the
        // low range (70 to 114) and slightly lowers the upper middle (157 to 145).
        Point[] whisperRgb = {new Point(0.0F, 0.0F), new Point(174.0F, 109.0F), new Point(255.0F, 255.0F)};
        Point[] whisperRed = {new Point(0.0F, 0.0F), new Point(70.0F, 114.0F), new Point(157.0F, 145.0F),
                new Point(255.0F, 255.0F)};
        Point[] whisperGreen = {new Point(0.0F, 0.0F), new Point(109.0F, 138.0F), new Point(255.0F, 255.0F)};
        Point[] whisperBlue = {new Point(0.0F, 0.0F), new Point(113.0F, 152.0F), new Point(255.0F, 255.0F)};
        Filter whisper = new Filter();
        context.getString(R.string.whisper);
        whisper.addSubFilter(new ContrastSubFilter(1.5F));
        whisper.addSubFilter(new ToneCurveSubFilter(whisperRgb, whisperRed, whisperGreen, whisperBlue));
        filters.add(whisper);

        // The only point, (165,114), sits below the diagonal, so this curve lowers blue through
        // the mid-tones.
        Point[] limeBlue = {new Point(0.0F, 0.0F), new Point(165.0F, 114.0F), new Point(255.0F, 255.0F)};
        Filter lime = new Filter();
        context.getString(R.string.lime);
        lime.addSubFilter(new ToneCurveSubFilter(null, null, null, limeBlue));
        filters.add(lime);

        // The green curve lifts the middle (113 to 142); it is combined with the same brightness
        // 60 and vignette 200 as rise, but with contrast 1.3.
        Point[] haanGreen = {new Point(0.0F, 0.0F), new Point(113.0F, 142.0F), new Point(255.0F, 255.0F)};
        Filter haan = new Filter(context.getString(R.string.haan));
        haan.addSubFilter(new ContrastSubFilter(1.3F));
        haan.addSubFilter(new BrightnessSubFilter(60));
        haan.addSubFilter(new VignetteSubfilter(context, 200));
        haan.addSubFilter(new ToneCurveSubFilter(null, null, haanGreen, null));
        filters.add(haan);

        // The red curve lowers the shadows strongly (86 to 34) and raises the highlights (225 to
        // 242).
        Point[] blueMessRed = {new Point(0.0F, 0.0F), new Point(86.0F, 34.0F), new Point(117.0F, 41.0F),
                new Point(146.0F, 80.0F), new Point(170.0F, 151.0F), new Point(200.0F, 214.0F),
                new Point(225.0F, 242.0F), new Point(255.0F, 255.0F)};
        Filter blueMess = new Filter();
        context.getString(R.string.bluemess);
        blueMess.addSubFilter(new ToneCurveSubFilter(null, blueMessRed, null, null));
        blueMess.addSubFilter(new BrightnessSubFilter(30));
        blueMess.addSubFilter(new ContrastSubFilter(1.0F));
        filters.add(blueMess);

        Filter adele = new Filter(context.getString(R.string.adele));
        adele.addSubFilter(new SaturationSubfilter(-100.0F));
        filters.add(adele);

        // Cruz uses the same saturation -100 as adele and adds contrast 1.3 and brightness 20;
        // audrey repeats all three and adds only its red curve.
        Filter cruz = new Filter(context.getString(R.string.cruz));
        cruz.addSubFilter(new SaturationSubfilter(-100.0F));
        cruz.addSubFilter(new ContrastSubFilter(1.3F));
        cruz.addSubFilter(new BrightnessSubFilter(20));
        filters.add(cruz);

        // Saturation here is -1.0, not the -100 used by adele, cruz and audrey, and it is paired
        // with the strongest contrast and brightness in the set.
        Filter metropolis = new Filter(context.getString(R.string.metropolis));
        metropolis.addSubFilter(new SaturationSubfilter(-1.0F));
        metropolis.addSubFilter(new ContrastSubFilter(1.7F));
        metropolis.addSubFilter(new BrightnessSubFilter(70));
        filters.add(metropolis);

        Filter audrey = new Filter(context.getString(R.string.audrey));
        Point[] audreyRed = {new Point(0.0F, 0.0F), new Point(124.0F, 138.0F), new Point(255.0F, 255.0F)};
        audrey.addSubFilter(new SaturationSubfilter(-100.0F));
        audrey.addSubFilter(new ContrastSubFilter(1.3F));
        audrey.addSubFilter(new BrightnessSubFilter(20));
        audrey.addSubFilter(new ToneCurveSubFilter(null, audreyRed, null, null));
        filters.add(audrey);

        // The first pass makes one Thumbnail per filter, in list order, and the adapter later
        // shows them in that same order.
        for (Filter f : filters) {
            Thumbnail t = new Thumbnail();
            t.image = thumbImage;
            t.filter = f;
            ThumbnailStore.thumbnails.add(t);
        }
        for (Thumbnail t1 : ThumbnailStore.thumbnails) {
            // getDimension returns pixels as a float, and the cast truncates it (99.75 becomes
            // 99); the bitmap is forced square whatever the source's aspect ratio.
            float size = application.getResources().getDimension(R.dimen.thumbnail_size);
            Bitmap b = t1.image;
            // The filter flag false asks for unfiltered scaling, and scaling before filtering lets
            // each preset run on the small bitmap instead of the full image.
            t1.image = Bitmap.createScaledBitmap(b, (int) size, (int) size, false);
            // processFilter returns the filtered bitmap, which replaces the scaled one held by the
            // Thumbnail.
            t1.image = t1.filter.processFilter(t1.image);
            // The same Thumbnail objects end up in both lists, now holding their filtered images.
            ThumbnailStore.processed.add(t1);
        }
        // The activity held by filterImage is cast to ThumbnailSelectListener, so it throws
        // ClassCastException if that activity does not implement the interface.
        ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(ThumbnailStore.processed, ((ThumbnailSelectListener) filterImage.activity));
        filterImage.thumbnailList.setAdapter(thumbnailAdapter);
        thumbnailAdapter.notifyDataSetChanged();
    }
}
