/*
 * Volley success handler that finds an audio source in an HTML page and hands it to the activity's
 * download task. It closes the loading dialog, parses the body with jsoup, takes the src of the
 * first matching audio element, and starts DownloadSongTask with that value.
 */
package app.callback;

import com.dorririx.namemaker.activity.CreateDorririxActivity;

import com.android.volley.Response;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CreateDorririxResponseListener implements Response.Listener<String> {
    public final CreateDorririxActivity activity;

    @Override
    public void onResponse(String response) {
        try {
            this.activity.loadingDialog.dismiss();
            Document doc = Jsoup.parse(response);
            // Collect the elements matching the audio player selector
            Elements elements = doc.select("audio#html5player");
            Iterator<Element> iterator = elements.iterator();
            String src;
            // Walks the matches in document order and stops at the first one that has a src
            // attribute. With no match, or none carrying src, src ends as the empty string and the
            // download still starts with it.
            while (true) {
                if (!iterator.hasNext()) {
                    src = "";
                    break;
                }
                Element element = iterator.next();
                if (element.hasAttr("src")) {
                    src = element.attr("src");
                    break;
                }
            }
            this.activity.new DownloadSongTask(this.activity).execute(new String[]{src});
            return;
        } catch (Exception e) {
            // Any failure during parsing skips the download; the dialog is already dismissed, and
            // the user is told as on a failed request.
            e.printStackTrace();
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(99));
        }
    }

    public CreateDorririxResponseListener(CreateDorririxActivity activity) {
        this.activity = activity;
    }
}
