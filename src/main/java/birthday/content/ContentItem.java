package birthday.content;

import java.util.List;

import h.g.e.c0.b;

/**
 * Only data is exposed; samples and pngs have no accessor here.
 */
public class ContentItem {

    @b("sample")
    private List<String> samples;
    @b("data")
    private String data;

    @b("png")
    private List<String> pngs;

    public String getData() {
        return data;
    }
}
