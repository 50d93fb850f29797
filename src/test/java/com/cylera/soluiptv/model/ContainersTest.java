/*
 * Robolectric tests that set favourite and lock flags through ChanContainer, VodChanContainer and
 * ChannelContainer wrapped around several model types. They read the rows back through a separate
 * DaoSession on iptv.db. They also check DataManager.getFavorites' order and count, and that equal
 * VodChans are found in a list. Each test that opens a session closes its database at the end.
 */
package com.cylera.soluiptv.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylera.soluiptv.app.AppContextHolder;
import com.cylera.soluiptv.helper.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Favourite and lock flags set through each container, read back from the database. */
@RunWith(RobolectricTestRunner.class)
public class ContainersTest {
    /** A session of its own, so rows come from the database and not from DataManager's cache. */
    private static DaoSession stored() {
        // A new session has an empty identity cache, so each load reads the stored row.
        return DaoMaster.newDevSession(AppContextHolder.context, "iptv.db");
    }

    private static VodChan film() {
        // A new object on every call, so each container wraps its own instance; the row is loaded
        // back by its title.
        return new VodChan("Salt Roads", "film", 502, "http://x/502", null, "0", "0", false, false, 21L, false);
    }

    private static VodChannel vodChannel() {
        return new VodChannel("Night Show", null, null, "7", null, null, false, false, 3L);
    }

    @Test
    public void chanContainerFlagsAndFavoritesList() {
        Chan news = new Chan("Harbor News", 101, "http://x/101", null, false, false, 11L, false);
        Chan sports = new Chan("Field One", 201, "http://x/201", null, false, false, 12L, false);
        Cat series = new Cat(31L, "Lighthouse Keepers", 201L, false, false);
        // Stored unflagged, so the checks below show that locking Harbor News leaves the Field One
        // row unlocked.
        DataManager.updateChan(sports);
        // Each container wraps a different type, and setting a flag writes that type's own table,
        // as the loads through each DAO check.
        new ChanContainer(series).setIsFavorite(true);
        new ChanContainer(film()).setIsFavorite(true);
        new ChanContainer(news).setIsFavorite(true);
        new ChanContainer(news).setIsLock(true);
        new ChanContainer(series).setIsLock(true);
        new ChanContainer(vodChannel()).setIsLock(true);

        // Channels, then films, then categories: the favourites page's order.
        List<String> titles = new ArrayList<>();
        for (ChanContainer c : DataManager.getFavorites()) {
            titles.add(c.getTitle());
        }
        // The category was flagged first but comes last: the order comes from getFavorites, not
        // from the order of the calls.
        assertEquals(List.of("Harbor News", "Salt Roads", "Lighthouse Keepers"), titles);
        DaoSession db = stored();
        assertTrue(db.getChanDao().load("Harbor News").isLock);
        assertFalse(db.getChanDao().load("Field One").isLock);
        assertTrue(db.getCatDao().load(31L).isLock);
        assertTrue(db.getVodChannelDao().load("Night Show").isLock);

        // Removing the channel's favourite leaves the film and the category, two entries.
        new ChanContainer(news).setIsFavorite(false);
        assertEquals(2, DataManager.getFavorites().size());
        // Clears the session's cache so that the next load reads the updated row and not the
        // entity loaded above.
        db.clear();
        assertFalse(db.getChanDao().load("Harbor News").isFavorite);
        db.getDatabase().close();
    }

    @Test
    public void aVodChanWithoutSeriesOrSetsIsFoundInAList() {
        VodChan stored = new VodChan("Paper Crowns", "movie", 503, "http://x/503", null, null, null, false, false, 22L, false);
        VodChan parsed = new VodChan("Paper Crowns", "movie", 503, "http://x/503", null, null, null, false, false, 22L, false);
        // indexOf compares with equals, so the separately built object must equal the stored one
        // at index 1 even with null season and episode, while film() at index 0 must not match.
        assertEquals(1, Arrays.asList(film(), stored).indexOf(parsed));
    }

    @Test
    public void vodChanContainerFlags() {
        new VodChanContainer(film()).setIsFavorite(true);
        new VodChanContainer(vodChannel()).setIsLock(true);
        new VodChanContainer(new Cat(21L, "Drama", 202L, false, false)).setIsLock(true);
        DaoSession db = stored();
        VodChan film = db.getVodChanDao().load("Salt Roads");
        assertTrue(film.isFavorite);
        // Setting the favourite leaves the lock flag as it was.
        assertFalse(film.isLock);
        assertTrue(db.getVodChannelDao().load("Night Show").isLock);
        assertTrue(db.getCatDao().load(21L).isLock);
        db.getDatabase().close();
    }

    @Test
    public void channelContainerFlags() {
        Channel channel = new Channel();
        channel.name = "Harbor News";
        channel.isFavorite = false;
        channel.isLock = false;
        new ChannelContainer(channel).setIsFavorite(true);
        // The Package row is locked through a ChannelContainer and read back by its id, 5.
        new ChannelContainer(new Package(5L, "Basic", null, "live", false, false, 0L)).setIsLock(true);
        new ChannelContainer(vodChannel()).setIsFavorite(true);
        DaoSession db = stored();
        Channel stored = db.getChannelDao().load("Harbor News");
        assertTrue(stored.isFavorite);
        assertFalse(stored.isLock);
        assertTrue(db.getPackageDao().load(5L).isLock);
        assertTrue(db.getVodChannelDao().load("Night Show").isFavorite);
        db.getDatabase().close();
    }
}
