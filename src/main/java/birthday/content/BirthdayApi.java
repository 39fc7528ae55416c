package birthday.content;

import java.util.List;

import q.s.f_2;

public interface BirthdayApi {

    /**
     * Both calls take no parameters and fetch a list of ContentItem.
     */
    @f_2("/Birthday_quotes")
    q.b<List<ContentItem>> getQuotes();

    @f_2("/Birthday_gifs")
    q.b<List<ContentItem>> getGifs();
}
