/*
 * Gives one session its own CacheRecordDao and identity cache, built from the config map that
 * DaoMaster filled.
 */
package com.dallavan.jktandroid.data.db.greendb;

import com.dallavan.jktandroid.data.db.entity.CacheRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cacheRecordDaoConfig;

    private final CacheRecordDao cacheRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity cache is separate from other sessions sharing the
        // master's map; a missing entry would throw here.
        cacheRecordDaoConfig = daoConfigMap.get(CacheRecordDao.class).clone();
        cacheRecordDaoConfig.initIdentityScope(type);

        cacheRecordDao = new CacheRecordDao(cacheRecordDaoConfig, this);

        // Lets the generic session methods find this DAO from a CacheRecord's class.
        registerDao(CacheRecord.class, cacheRecordDao);
    }

    public void clear() {
        // Empties only the in-memory identity cache; rows in the table stay.
        cacheRecordDaoConfig.clearIdentityScope();
    }

    public CacheRecordDao getCacheRecordDao() {
        return cacheRecordDao;
    }

}
