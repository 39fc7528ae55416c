package app.callback;

import com.dorririx.namemaker.activity.CreateDorririxActivity;

import java.util.Iterator;

public class CreateDorririxResponseListener implements h.b.b.q_2.b {
    public final CreateDorririxActivity activity;

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        String tag = CreateDorririxActivity.TAG;
        String sameTag = CreateDorririxActivity.TAG;

        try {
            // The loading dialog closes before parsing, so it is gone even if the catch below
            // runs.
            this.activity.loadingDialog.dismiss();
            o.a.e.f_2 doc = h.o.a.a.s(response);
            // Collect the elements matching the audio player selector
            h.o.a.a.o("audio#html5player");
            o.a.g.d_2 audio = o.a.g.g_2.h("audio#html5player");
            h.o.a.a.q(audio);
            h.o.a.a.q(doc);
            o.a.g.c_2 elements = new o.a.g.c_2();
            h.o.a.a.y(new o.a.g.a(doc, elements, audio), doc);
            Iterator<o.a.e.h_2> iterator = elements.iterator();
            String src;
            // Takes the src of the first matched element that has one. Later matches are never
            // read.
            while (true) {
                if (!iterator.hasNext()) {
                    // With no element carrying src, the loop ends with src set to the empty
                    // string.
                    src = "";
                    break;
                }
                o.a.e.l_2 element = iterator.next();
                if (element.m("src")) {
                    src = element.b("src");
                    break;
                }
            }
            String tagAfter = CreateDorririxActivity.TAG;
            String sameTagAfter = CreateDorririxActivity.TAG;
            CreateDorririxActivity activity;
            (activity = this.activity).new DownloadTask(activity).execute(new String[]{src});
            return;
        } catch (Exception e) {
            // Any failure during parsing skips the download; the dialog is already dismissed.
            e.printStackTrace();
        }
    }

    public CreateDorririxResponseListener(CreateDorririxActivity activity) {
        this.activity = activity;
    }
}
