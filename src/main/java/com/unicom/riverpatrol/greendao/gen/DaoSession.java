/*
 * Sets up the greenDAO session for the single TrackInfo entity. The constructor clones the
 * generated TrackInfoDao config and gives it an identity scope of the requested type. It then
 * builds the DAO and registers it, so the session's generic entity calls for TrackInfo reach it.
 */
package com.unicom.riverpatrol.greendao.gen;

import com.unicom.riverpatrol.model.TrackInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig trackInfoDaoConfig;

    private final TrackInfoDao trackInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from the config held in the shared
        // map.
        trackInfoDaoConfig = daoConfigMap.get(TrackInfoDao.class).clone();
        trackInfoDaoConfig.initIdentityScope(type);

        trackInfoDao = new TrackInfoDao(trackInfoDaoConfig, this);

        registerDao(TrackInfo.class, trackInfoDao);
    }
    
    /**
     * Empties the identity scope, so later reads load entities from the database again.
     */
    public void clear() {
        trackInfoDaoConfig.clearIdentityScope();
    }

    public TrackInfoDao getTrackInfoDao() {
        return trackInfoDao;
    }

}
