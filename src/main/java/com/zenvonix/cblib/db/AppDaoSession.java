/*
 * Holds one DAO per entity type for a single session over a shared database. The constructor takes
 * the configuration map built by AppDaoMaster, clones each entry and gives the clone its own
 * identity scope, so entity caches are not shared between sessions. It then builds each DAO on its
 * cloned config and registers it against its entity class, which lets the base session route
 * generic entity calls to the right DAO. Getters expose four of the five DAOs.
 */
package com.zenvonix.cblib.db;

import com.zenvonix.cblib.common.model.dsc.PostCollect;
import com.zenvonix.cblib.common.model.dsc.PostLike;
import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.model.user.TestDbBean;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AppDaoSession extends org.greenrobot.greendao.AbstractDaoSession {


    private final PostCollectDao postCollectDao;
    private final PostLikeDao postLikeDao;
    private final MirrorFirmwareDao mirrorFirmwareDao;
    private final LoginUserDao loginUserDao;
    private final TestDbBeanDao testDbBeanDao;

    private final org.greenrobot.greendao.internal.DaoConfig postCollectConfig;
    private final org.greenrobot.greendao.internal.DaoConfig postLikeConfig;
    private final org.greenrobot.greendao.internal.DaoConfig mirrorFirmwareConfig;
    private final org.greenrobot.greendao.internal.DaoConfig loginUserConfig;
    private final org.greenrobot.greendao.internal.DaoConfig testDbBeanConfig;

    public AppDaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?,?>>,org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // Each lookup expects the DAO class to have been registered in AppDaoMaster's constructor;
        // a missing entry makes get return null and the clone call throw a NullPointerException.
        postCollectConfig = daoConfigMap.get(PostCollectDao.class).clone();
        postCollectConfig.initIdentityScope(type);

        postLikeConfig = daoConfigMap.get(PostLikeDao.class).clone();
        postLikeConfig.initIdentityScope(type);

        mirrorFirmwareConfig = daoConfigMap.get(MirrorFirmwareDao.class).clone();
        mirrorFirmwareConfig.initIdentityScope(type);

        loginUserConfig = daoConfigMap.get(LoginUserDao.class).clone();
        loginUserConfig.initIdentityScope(type);

        testDbBeanConfig = daoConfigMap.get(TestDbBeanDao.class).clone();
        testDbBeanConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope initialised, since each
        // DAO takes its cache from the config it is given.
        postCollectDao = new PostCollectDao(postCollectConfig, this);
        postLikeDao = new PostLikeDao(postLikeConfig, this);
        mirrorFirmwareDao = new MirrorFirmwareDao(mirrorFirmwareConfig, this);
        loginUserDao = new LoginUserDao(loginUserConfig, this);
        testDbBeanDao = new TestDbBeanDao(testDbBeanConfig, this);

        registerDao(PostCollect.class, postCollectDao);
        registerDao(PostLike.class, postLikeDao);
        registerDao(MirrorFirmware.class, mirrorFirmwareDao);
        registerDao(LoginUser.class, loginUserDao);
        registerDao(TestDbBean.class, testDbBeanDao);
    }

    public LoginUserDao getLoginUserDao(){
        return loginUserDao;
    }

    public MirrorFirmwareDao getMirrorFirmwareDao(){
        return mirrorFirmwareDao;
    }

    public PostCollectDao getPostCollectDao(){
        return postCollectDao;
    }

    public PostLikeDao getPostLikeDao(){
        return postLikeDao;
    }
}
