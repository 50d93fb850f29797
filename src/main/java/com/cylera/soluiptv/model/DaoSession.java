/*
 * Gives one place to reach every DAO that shares a single database. The constructor copies each
 * registered DaoConfig, sets its identity cache type, builds the DAO on that copy and registers it
 * against its entity class. Because the configs are copied, each session keeps its own entity
 * cache, and clear on one session leaves the others untouched. Callers reach the DAOs through the
 * getters.
 */
package com.cylera.soluiptv.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so that clear can reach each DAO's identity cache after construction.
     */
    private final DaoConfig catDaoConfig;
    private final DaoConfig chanDaoConfig;
    private final DaoConfig channelDaoConfig;
    private final DaoConfig packageDaoConfig;
    private final DaoConfig vodChanDaoConfig;
    private final DaoConfig vodChannelDaoConfig;

    private final CatDao catDao;
    private final ChanDao chanDao;
    private final ChannelDao channelDao;
    private final PackageDao packageDao;
    private final VodChanDao vodChanDao;
    private final VodChannelDao vodChannelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // clone is needed because the map belongs to DaoMaster and is shared by all its sessions;
        // without it, initIdentityScope would make those sessions share one cache.
        catDaoConfig = daoConfigMap.get(CatDao.class).clone();
        catDaoConfig.initIdentityScope(type);

        chanDaoConfig = daoConfigMap.get(ChanDao.class).clone();
        chanDaoConfig.initIdentityScope(type);

        channelDaoConfig = daoConfigMap.get(ChannelDao.class).clone();
        channelDaoConfig.initIdentityScope(type);

        packageDaoConfig = daoConfigMap.get(PackageDao.class).clone();
        packageDaoConfig.initIdentityScope(type);

        vodChanDaoConfig = daoConfigMap.get(VodChanDao.class).clone();
        vodChanDaoConfig.initIdentityScope(type);

        vodChannelDaoConfig = daoConfigMap.get(VodChannelDao.class).clone();
        vodChannelDaoConfig.initIdentityScope(type);

        catDao = new CatDao(catDaoConfig, this);
        chanDao = new ChanDao(chanDaoConfig, this);
        channelDao = new ChannelDao(channelDaoConfig, this);
        packageDao = new PackageDao(packageDaoConfig, this);
        vodChanDao = new VodChanDao(vodChanDaoConfig, this);
        vodChannelDao = new VodChannelDao(vodChannelDaoConfig, this);

        // registerDao lets the generic session methods, such as insert or load, find the right DAO
        // from an entity's class.
        registerDao(Cat.class, catDao);
        registerDao(Chan.class, chanDao);
        registerDao(Channel.class, channelDao);
        registerDao(Package.class, packageDao);
        registerDao(VodChan.class, vodChanDao);
        registerDao(VodChannel.class, vodChannelDao);
    }
    
    /**
     * Drops cached entities so later loads read fresh rows; entity objects that callers already
     * hold keep their current values.
     */
    public void clear() {
        catDaoConfig.clearIdentityScope();
        chanDaoConfig.clearIdentityScope();
        channelDaoConfig.clearIdentityScope();
        packageDaoConfig.clearIdentityScope();
        vodChanDaoConfig.clearIdentityScope();
        vodChannelDaoConfig.clearIdentityScope();
    }

    public CatDao getCatDao() {
        return catDao;
    }

    public ChanDao getChanDao() {
        return chanDao;
    }

    public ChannelDao getChannelDao() {
        return channelDao;
    }

    public PackageDao getPackageDao() {
        return packageDao;
    }

    public VodChanDao getVodChanDao() {
        return vodChanDao;
    }

    public VodChannelDao getVodChannelDao() {
        return vodChannelDao;
    }

}
