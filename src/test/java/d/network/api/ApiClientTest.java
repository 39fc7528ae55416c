package d.network.api;

import static org.junit.Assert.assertEquals;

import java.util.List;

import app.data.AppConstants;
import birthday.content.BirthdayApi;
import birthday.content.ContentItem;
import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void quotesComeBackFromTheContentServer() throws Exception {
        AppConstants.serverUrl = ContentServer.url();
        List<ContentItem> quotes = ApiClient.getInstance().create(BirthdayApi.class).getQuotes().execute().body();
        assertEquals(3, quotes.size());
        assertEquals("Happy birthday! May all your wishes come true.", quotes.get(0).getData());
    }
}
