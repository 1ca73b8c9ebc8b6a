/*
 * Builds one greenDAO session over a database. The constructor copies the shared per-DAO
 * configurations from the map and gives each copy its own identity scope of the requested type. It
 * then creates the four DAOs on those copies and registers each one under its entity class, so
 * generic session calls can find it. The configs stay in fields so that clear() can empty every
 * cache later, and the getters return the same DAO instances for the whole life of the session.
 */
package com.obrorex.bamboo.gen;

import com.obrorex.bamboo.bamboo.m.MsgEntity;
import com.obrorex.bamboo.bamboo.m.SessionEntity;
import com.obrorex.bamboo.base.NoticeDateEntity;
import com.obrorex.bamboo.shop.m.GoodsCountEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig noticeDateEntityDaoConfig;
    private final DaoConfig goodsCountEntityDaoConfig;
    private final DaoConfig msgEntityDaoConfig;
    private final DaoConfig sessionEntityDaoConfig;

    private final NoticeDateEntityDao noticeDateEntityDao;
    private final GoodsCountEntityDao goodsCountEntityDao;
    private final MsgEntityDao msgEntityDao;
    private final SessionEntityDao sessionEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from any other session built from the
        // same map. The map must hold an entry for each of the four DAO classes; otherwise get
        // returns null and the clone call throws.
        noticeDateEntityDaoConfig = daoConfigMap.get(NoticeDateEntityDao.class).clone();
        noticeDateEntityDaoConfig.initIdentityScope(type);

        goodsCountEntityDaoConfig = daoConfigMap.get(GoodsCountEntityDao.class).clone();
        goodsCountEntityDaoConfig.initIdentityScope(type);

        msgEntityDaoConfig = daoConfigMap.get(MsgEntityDao.class).clone();
        msgEntityDaoConfig.initIdentityScope(type);

        sessionEntityDaoConfig = daoConfigMap.get(SessionEntityDao.class).clone();
        sessionEntityDaoConfig.initIdentityScope(type);

        // Each DAO is built on a config whose identity scope has already been set up above, so it
        // caches entities in this session's scope.
        noticeDateEntityDao = new NoticeDateEntityDao(noticeDateEntityDaoConfig, this);
        goodsCountEntityDao = new GoodsCountEntityDao(goodsCountEntityDaoConfig, this);
        msgEntityDao = new MsgEntityDao(msgEntityDaoConfig, this);
        sessionEntityDao = new SessionEntityDao(sessionEntityDaoConfig, this);

        // Registration ties each entity class to its DAO, so session-level calls that take only an
        // entity object can choose the right table.
        registerDao(NoticeDateEntity.class, noticeDateEntityDao);
        registerDao(GoodsCountEntity.class, goodsCountEntityDao);
        registerDao(MsgEntity.class, msgEntityDao);
        registerDao(SessionEntity.class, sessionEntityDao);
    }
    
    /**
     * Empties the four identity-scope caches without touching any rows, so later loads build new
     * objects from the tables instead of returning cached instances.
     */
    public void clear() {
        noticeDateEntityDaoConfig.clearIdentityScope();
        goodsCountEntityDaoConfig.clearIdentityScope();
        msgEntityDaoConfig.clearIdentityScope();
        sessionEntityDaoConfig.clearIdentityScope();
    }

    public NoticeDateEntityDao getNoticeDateEntityDao() {
        return noticeDateEntityDao;
    }

    public GoodsCountEntityDao getGoodsCountEntityDao() {
        return goodsCountEntityDao;
    }

    public MsgEntityDao getMsgEntityDao() {
        return msgEntityDao;
    }

    public SessionEntityDao getSessionEntityDao() {
        return sessionEntityDao;
    }

}
