package app.net;

import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Volley's header parser under the name the app calls it by (parseCharset).
 */
public class HeaderUtil extends HttpHeaderParser {
}
