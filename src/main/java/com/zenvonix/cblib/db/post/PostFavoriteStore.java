/*
 * Records and removes a user's likes and collects of posts as rows of a user id and a post id. One
 * shared instance is created lazily from the application context; each method opens a new master
 * and session on the store's database, builds an entity from the two ids and either inserts it or
 * deletes the matching rows.
 */
package com.zenvonix.cblib.db.post;

import android.content.Context;

import com.zenvonix.cblib.common.model.dsc.PostCollect;
import com.zenvonix.cblib.common.model.dsc.PostLike;
import com.zenvonix.cblib.db.AppDaoMaster;
import com.zenvonix.cblib.db.DatabaseHolder;
import com.zenvonix.cblib.db.PostCollectDao;
import com.zenvonix.cblib.db.PostLikeDao;

public class PostFavoriteStore extends DatabaseHolder {
    public static PostFavoriteStore instance;
    protected PostFavoriteStore(Context context) {
        super(context);
    }

    public static PostFavoriteStore getInstance(Context context){
        // Only the application context is kept, and later calls return the first instance whatever
        // context they pass.
        Context appContext = context.getApplicationContext();
        if(instance == null)
            instance = new PostFavoriteStore(appContext);

        return instance;
    }

    public void addLike(long userId, long postId){
        PostLikeDao dao = new AppDaoMaster(getReadableDb()).newSession().getPostLikeDao();
        PostLike like = new PostLike();
        like.setUserId(userId);
        like.setPostId(postId);
        // Whether an existing like for the same pair is replaced or added again depends on the
        // PostLike key, which is not set here.
        dao.insertOrReplace(like);
    }

    public void addCollect(long userId, long postId){
        PostCollectDao dao = new AppDaoMaster(getReadableDb()).newSession().getPostCollectDao();
        PostCollect collect = new PostCollect();
        collect.setUserId(userId);
        collect.setPostId(postId);
        dao.insertOrReplace(collect);
    }

    public void removeLike(long userId, long postId){
        PostLikeDao dao = new AppDaoMaster(getReadableDb()).newSession().getPostLikeDao();
        PostLike like = new PostLike();
        like.setUserId(userId);
        like.setPostId(postId);
        // The two conditions are combined with AND, so only rows for this exact post and user are
        // deleted; removing a pair that is absent deletes nothing.
        dao.queryBuilder().where(PostLikeDao.Properties.PostId.eq(like.getPostId()), PostLikeDao.Properties.UserId.eq(like.getUserId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void removeCollect(long userId, long postId){
        PostCollectDao dao = new AppDaoMaster(getReadableDb()).newSession().getPostCollectDao();
        PostCollect collect = new PostCollect();
        collect.setUserId(userId);
        collect.setPostId(postId);
        dao.queryBuilder().where(PostCollectDao.Properties.PostId.eq(collect.getPostId()), PostCollectDao.Properties.UserId.eq(collect.getUserId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
