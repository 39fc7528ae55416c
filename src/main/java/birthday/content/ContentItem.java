/*
 * Gson model for one content entry; only the "data" string has a getter, while the sample and png
 * lists stay private.
 */
package birthday.content;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ContentItem {

    @SerializedName("sample")
    private List<String> samples;
    @SerializedName("data")
    private String data;

    @SerializedName("png")
    private List<String> pngs;

    public String getData() {
        return data;
    }
}
