package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import java.util.List;

import org.junit.Test;

import app.api.ApiClient;
import contentserver.ContentServer;

public class ContentServerTest extends AppTestBase {
    @Test
    public void pagesEndWithIsLastThenAnEmptyList() throws Exception {
        List<Wallp> first = ApiClient.getInstance().getWallpapers("ninja", 0).execute().body();
        assertEquals(ContentServer.PAGE_SIZE, first.size());
        assertFalse(first.get(first.size() - 1).getIsLast());
        assertTrue(first.get(0).getImage().startsWith(ApiClient.BASE_URL + "files/"));

        List<Wallp> last = ApiClient.getInstance().getWallpapers("ninja", 1).execute().body();
        assertEquals(2, last.size());
        assertFalse(last.get(0).getIsLast());
        assertTrue(last.get(1).getIsLast());

        assertTrue(ApiClient.getInstance().getWallpapers("ninja", 2).execute().body().isEmpty());
        assertTrue(ApiClient.getInstance().downloadImage(first.get(0).getImage()).execute().isSuccessful());
    }
}
