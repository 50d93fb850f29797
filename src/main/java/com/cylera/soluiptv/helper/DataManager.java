/*
 * Holds the local copy of categories, channels, films and packages in a greenDAO database named
 * iptv.db, with static save and lookup methods over one shared session. Each save is an upsert by
 * the entity's key, so reloading a list refreshes rows instead of duplicating them. Favourites
 * from three tables are merged into one list of containers. It also builds the UserInfo sent to
 * the server from the saved code and device identifiers, and clears both database and preferences
 * on reset.
 */
package com.cylera.soluiptv.helper;

import android.content.Context;
import android.os.Build;

import com.cylera.soluiptv.app.AppContextHolder;
import com.cylera.soluiptv.model.Cat;
import com.cylera.soluiptv.model.CatDao;
import com.cylera.soluiptv.model.Chan;
import com.cylera.soluiptv.model.ChanContainer;
import com.cylera.soluiptv.model.ChanDao;
import com.cylera.soluiptv.model.Channel;
import com.cylera.soluiptv.model.DaoMaster;
import com.cylera.soluiptv.model.DaoSession;
import com.cylera.soluiptv.model.Package;
import com.cylera.soluiptv.model.UserInfo;
import com.cylera.soluiptv.model.VodChan;
import com.cylera.soluiptv.model.VodChanContainer;
import com.cylera.soluiptv.model.VodChanDao;
import com.cylera.soluiptv.model.VodChannel;

import org.greenrobot.greendao.AbstractDao;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.List;

/**
 * The app's local database (greenDAO), opened on first use from AppContextHolder.context.
 */
public class DataManager {
    private static DaoSession session;
    /**
     * Context the session was opened with, compared by identity in session().
     */
    private static Context sessionContext;

    /** Reopens when the application context changes, so a new Application gets its own database. */
    private static synchronized DaoSession session() {
        if (session == null || sessionContext != AppContextHolder.context) {
            sessionContext = AppContextHolder.context;
            // greenDAO's development helper drops and recreates the tables when the schema version
            // changes.
            session = DaoMaster.newDevSession(sessionContext, "iptv.db");
        }
        return session;
    }

    /** Replaces the row of the entity's key in place (keeping list order), else inserts it. */
    private static synchronized <T, K> void save(AbstractDao<T, K> dao, T entity, K key) {
        // A null key always inserts; otherwise load checks for an existing row first. Synchronized
        // so that the check and the write of one save do not interleave with another save.
        if (key != null && dao.load(key) != null) {
            dao.update(entity);
        } else {
            dao.insert(entity);
        }
    }

    public static void saveCat(Cat cat) {
        // Categories are keyed by category id.
        save(session().getCatDao(), cat, cat.getCategoryId());
    }

    public static void saveChannel(Channel channel) {
        // Channels are keyed by name.
        save(session().getChannelDao(), channel, channel.getName());
    }

    public static void savePackage(Package pack) {
        save(session().getPackageDao(), pack, pack.getId());
    }

    public static void saveVodChan(VodChan vodChan) {
        // Keyed by title, so two films with the same title share one row.
        save(session().getVodChanDao(), vodChan, vodChan.getChannelTitle());
    }

    public static void saveVodChannel(VodChannel vodChannel) {
        save(session().getVodChannelDao(), vodChannel, vodChannel.getName());
    }

    public static void updateChan(Chan chan) {
        // Live channels are keyed by title, the same key getChanByTitle loads by.
        save(session().getChanDao(), chan, chan.getChannelTitle());
    }

    public static Cat getCatByCategoryId(Long id) {
        // A null id returns null without a query.
        return id == null ? null : session().getCatDao().load(id);
    }

    public static List<Cat> getCatsByParentId(long parentId) {
        return session().getCatDao().queryBuilder().where(CatDao.Properties.ParentId.eq(parentId)).list();
    }

    public static Chan getChanByTitle(String title) {
        // A null title returns null without a query, as when no last channel is saved.
        return title == null ? null : session().getChanDao().load(title);
    }

    public static List<Chan> getChansByCatId(long catId) {
        return session().getChanDao().queryBuilder().where(ChanDao.Properties.CatId.eq(catId)).list();
    }

    public static List<VodChan> getVodChans(Long catId) {
        return session().getVodChanDao().queryBuilder().where(VodChanDao.Properties.CatId.eq(catId)).list();
    }

    /** Favourite channels, then films and episodes, then categories. */
    public static List<ChanContainer> getFavorites() {
        // One session serves all three queries.
        DaoSession s = session();
        List<ChanContainer> favorites = ChanContainer.convertChannel(
                s.getChanDao().queryBuilder().where(ChanDao.Properties.IsFavorite.eq(true)).list());
        favorites.addAll(VodChanContainer.convertVodChanToChan(
                s.getVodChanDao().queryBuilder().where(VodChanDao.Properties.IsFavorite.eq(true)).list()));
        favorites.addAll(ChanContainer.convertPackage(
                s.getCatDao().queryBuilder().where(CatDao.Properties.IsFavorite.eq(true)).list()));
        return favorites;
    }

    public static UserInfo getUserInfo() {
        // The serial number and model come from android.os.Build.
        return new UserInfo(Preferences.getString("active_code"), getMac(), Build.SERIAL, Build.MODEL);
    }

    /** MAC of the wired, else the wireless interface; "" when neither has one. */
    private static String getMac() {
        try {
            // The wired interface eth0 is tried before wlan0.
            for (String name : new String[]{"eth0", "wlan0"}) {
                NetworkInterface ni = NetworkInterface.getByName(name);
                byte[] mac = ni == null ? null : ni.getHardwareAddress();
                if (mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte becomes two upper-case hex digits joined by colons; for
                        // example, bytes 0x0A and 0xFF give 0A:FF.
                        sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                    return sb.toString();
                }
            }
        } catch (SocketException e) {
            // A socket error is logged and the empty string is returned.
            Logger.logException(e, "mac");
        }
        return "";
    }

    /** Factory reset: every table emptied and every setting removed, so login is asked again. */
    public static void resetDatabase() {
        // Rows are deleted but the tables are kept, so the session stays usable after the reset.
        for (AbstractDao<?, ?> dao : session().getAllDaos()) {
            dao.deleteAll();
        }
        Preferences.clear();
    }
}
