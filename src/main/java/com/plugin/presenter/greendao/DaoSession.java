/*
 * Holds one DAO per entity type for a unit of work over a shared database. The constructor clones
 * each DaoConfig from the map built by DaoMaster and gives each clone an identity scope of the
 * requested type. It then builds the DAO on that clone with this session attached, and registers
 * the DAO under its entity class so the inherited generic session methods can dispatch by entity
 * type. Because configs are cloned, each session keeps its own entity caches while using the same
 * database, and clear empties only those caches. The getters return the same DAO instances for the
 * whole life of the session.
 */
package com.plugin.presenter.greendao;

import com.plugin.presenter.db.entity.AccountInfo;
import com.plugin.presenter.db.entity.AutoLoginInfo;
import com.plugin.presenter.db.entity.CommissionInfo;
import com.plugin.presenter.db.entity.LoggerInfo;
import com.plugin.presenter.db.entity.LoginInfo;
import com.plugin.presenter.db.entity.PicInfo;
import com.plugin.presenter.db.entity.ReplenishDetails;
import com.plugin.presenter.db.entity.ReplenishInfo;
import com.plugin.presenter.db.entity.ReplenishItem;
import com.plugin.presenter.db.entity.StockInfo;
import com.plugin.presenter.db.entity.UserLocalInfo;
import com.plugin.presenter.db.entity.UserOrderLocalInfo;
import com.plugin.presenter.db.entity.UserOrderWaitInfo;
import com.plugin.presenter.db.entity.UserWaitInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs, each carrying this session's identity scope; clear()
     * works on these copies, not on the map shared with DaoMaster.
     */
    private final DaoConfig autoLoginInfoDaoConfig;
    private final DaoConfig commissionInfoDaoConfig;
    private final DaoConfig userOrderLocalInfoDaoConfig;
    private final DaoConfig replenishItemDaoConfig;
    private final DaoConfig stockInfoDaoConfig;
    private final DaoConfig replenishDetailsDaoConfig;
    private final DaoConfig picInfoDaoConfig;
    private final DaoConfig loginInfoDaoConfig;
    private final DaoConfig replenishInfoDaoConfig;
    private final DaoConfig userLocalInfoDaoConfig;
    private final DaoConfig loggerInfoDaoConfig;
    private final DaoConfig userWaitInfoDaoConfig;
    private final DaoConfig userOrderWaitInfoDaoConfig;
    private final DaoConfig accountInfoDaoConfig;

    /**
     * Created once in the constructor, each bound to its matching config above and to this
     * session.
     */
    private final AutoLoginInfoDao autoLoginInfoDao;
    private final CommissionInfoDao commissionInfoDao;
    private final UserOrderLocalInfoDao userOrderLocalInfoDao;
    private final ReplenishItemDao replenishItemDao;
    private final StockInfoDao stockInfoDao;
    private final ReplenishDetailsDao replenishDetailsDao;
    private final PicInfoDao picInfoDao;
    private final LoginInfoDao loginInfoDao;
    private final ReplenishInfoDao replenishInfoDao;
    private final UserLocalInfoDao userLocalInfoDao;
    private final LoggerInfoDao loggerInfoDao;
    private final UserWaitInfoDao userWaitInfoDao;
    private final UserOrderWaitInfoDao userOrderWaitInfoDao;
    private final AccountInfoDao accountInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Gives the base session its database; the DAOs built below reach the same database
        // through their configs.
        super(db);

        // The clone must come before initIdentityScope. The map's configs are shared by every
        // session DaoMaster creates, so scoping them directly would make all sessions share one
        // entity cache. If a class is missing from the map, get returns null and the clone call
        // throws.
        autoLoginInfoDaoConfig = daoConfigMap.get(AutoLoginInfoDao.class).clone();
        // For IdentityScopeType.Session this attaches a new cache keyed by entity id; for None no
        // cache is set, and every load builds a new object.
        autoLoginInfoDaoConfig.initIdentityScope(type);

        commissionInfoDaoConfig = daoConfigMap.get(CommissionInfoDao.class).clone();
        commissionInfoDaoConfig.initIdentityScope(type);

        userOrderLocalInfoDaoConfig = daoConfigMap.get(UserOrderLocalInfoDao.class).clone();
        userOrderLocalInfoDaoConfig.initIdentityScope(type);

        replenishItemDaoConfig = daoConfigMap.get(ReplenishItemDao.class).clone();
        replenishItemDaoConfig.initIdentityScope(type);

        stockInfoDaoConfig = daoConfigMap.get(StockInfoDao.class).clone();
        stockInfoDaoConfig.initIdentityScope(type);

        replenishDetailsDaoConfig = daoConfigMap.get(ReplenishDetailsDao.class).clone();
        replenishDetailsDaoConfig.initIdentityScope(type);

        picInfoDaoConfig = daoConfigMap.get(PicInfoDao.class).clone();
        picInfoDaoConfig.initIdentityScope(type);

        loginInfoDaoConfig = daoConfigMap.get(LoginInfoDao.class).clone();
        loginInfoDaoConfig.initIdentityScope(type);

        replenishInfoDaoConfig = daoConfigMap.get(ReplenishInfoDao.class).clone();
        replenishInfoDaoConfig.initIdentityScope(type);

        userLocalInfoDaoConfig = daoConfigMap.get(UserLocalInfoDao.class).clone();
        userLocalInfoDaoConfig.initIdentityScope(type);

        loggerInfoDaoConfig = daoConfigMap.get(LoggerInfoDao.class).clone();
        loggerInfoDaoConfig.initIdentityScope(type);

        userWaitInfoDaoConfig = daoConfigMap.get(UserWaitInfoDao.class).clone();
        userWaitInfoDaoConfig.initIdentityScope(type);

        userOrderWaitInfoDaoConfig = daoConfigMap.get(UserOrderWaitInfoDao.class).clone();
        userOrderWaitInfoDaoConfig.initIdentityScope(type);

        accountInfoDaoConfig = daoConfigMap.get(AccountInfoDao.class).clone();
        accountInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is scoped, each on its own clone, so each DAO
        // sees its cache from the start.
        autoLoginInfoDao = new AutoLoginInfoDao(autoLoginInfoDaoConfig, this);
        commissionInfoDao = new CommissionInfoDao(commissionInfoDaoConfig, this);
        userOrderLocalInfoDao = new UserOrderLocalInfoDao(userOrderLocalInfoDaoConfig, this);
        replenishItemDao = new ReplenishItemDao(replenishItemDaoConfig, this);
        stockInfoDao = new StockInfoDao(stockInfoDaoConfig, this);
        replenishDetailsDao = new ReplenishDetailsDao(replenishDetailsDaoConfig, this);
        picInfoDao = new PicInfoDao(picInfoDaoConfig, this);
        loginInfoDao = new LoginInfoDao(loginInfoDaoConfig, this);
        replenishInfoDao = new ReplenishInfoDao(replenishInfoDaoConfig, this);
        userLocalInfoDao = new UserLocalInfoDao(userLocalInfoDaoConfig, this);
        loggerInfoDao = new LoggerInfoDao(loggerInfoDaoConfig, this);
        userWaitInfoDao = new UserWaitInfoDao(userWaitInfoDaoConfig, this);
        userOrderWaitInfoDao = new UserOrderWaitInfoDao(userOrderWaitInfoDaoConfig, this);
        accountInfoDao = new AccountInfoDao(accountInfoDaoConfig, this);

        // Maps each entity class to its DAO, so inherited calls such as insert(entity) or
        // load(Class, key) pick the DAO from the object's class. An entity class not registered
        // here cannot go through those generic calls.
        registerDao(AutoLoginInfo.class, autoLoginInfoDao);
        registerDao(CommissionInfo.class, commissionInfoDao);
        registerDao(UserOrderLocalInfo.class, userOrderLocalInfoDao);
        registerDao(ReplenishItem.class, replenishItemDao);
        registerDao(StockInfo.class, stockInfoDao);
        registerDao(ReplenishDetails.class, replenishDetailsDao);
        registerDao(PicInfo.class, picInfoDao);
        registerDao(LoginInfo.class, loginInfoDao);
        registerDao(ReplenishInfo.class, replenishInfoDao);
        registerDao(UserLocalInfo.class, userLocalInfoDao);
        registerDao(LoggerInfo.class, loggerInfoDao);
        registerDao(UserWaitInfo.class, userWaitInfoDao);
        registerDao(UserOrderWaitInfo.class, userOrderWaitInfoDao);
        registerDao(AccountInfo.class, accountInfoDao);
    }
    
    /**
     * Empties every entity cache held by this session without touching the database or other
     * sessions. Objects already loaded stay usable, but with a Session scope a later load of the
     * same key builds a new instance instead of returning the cached one.
     */
    public void clear() {
        autoLoginInfoDaoConfig.clearIdentityScope();
        commissionInfoDaoConfig.clearIdentityScope();
        userOrderLocalInfoDaoConfig.clearIdentityScope();
        replenishItemDaoConfig.clearIdentityScope();
        stockInfoDaoConfig.clearIdentityScope();
        replenishDetailsDaoConfig.clearIdentityScope();
        picInfoDaoConfig.clearIdentityScope();
        loginInfoDaoConfig.clearIdentityScope();
        replenishInfoDaoConfig.clearIdentityScope();
        userLocalInfoDaoConfig.clearIdentityScope();
        loggerInfoDaoConfig.clearIdentityScope();
        userWaitInfoDaoConfig.clearIdentityScope();
        userOrderWaitInfoDaoConfig.clearIdentityScope();
        accountInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call; all work through it uses this session's cache for
     * that table.
     */
    public AutoLoginInfoDao getAutoLoginInfoDao() {
        return autoLoginInfoDao;
    }

    /**
     * The DAO for t_commission, built on this session's clone of its config.
     */
    public CommissionInfoDao getCommissionInfoDao() {
        return commissionInfoDao;
    }

    public UserOrderLocalInfoDao getUserOrderLocalInfoDao() {
        return userOrderLocalInfoDao;
    }

    public ReplenishItemDao getReplenishItemDao() {
        return replenishItemDao;
    }

    public StockInfoDao getStockInfoDao() {
        return stockInfoDao;
    }

    public ReplenishDetailsDao getReplenishDetailsDao() {
        return replenishDetailsDao;
    }

    public PicInfoDao getPicInfoDao() {
        return picInfoDao;
    }

    public LoginInfoDao getLoginInfoDao() {
        return loginInfoDao;
    }

    public ReplenishInfoDao getReplenishInfoDao() {
        return replenishInfoDao;
    }

    public UserLocalInfoDao getUserLocalInfoDao() {
        return userLocalInfoDao;
    }

    public LoggerInfoDao getLoggerInfoDao() {
        return loggerInfoDao;
    }

    public UserWaitInfoDao getUserWaitInfoDao() {
        return userWaitInfoDao;
    }

    public UserOrderWaitInfoDao getUserOrderWaitInfoDao() {
        return userOrderWaitInfoDao;
    }

    /**
     * A new entity type needs the same set of additions as these fourteen: a config field and a
     * DAO field, a clone and scope step, the DAO construction, a registerDao call, a clear call
     * and a getter.
     */
    public AccountInfoDao getAccountInfoDao() {
        return accountInfoDao;
    }

}
