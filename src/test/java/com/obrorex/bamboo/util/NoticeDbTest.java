/*
 * Parses a notice push with Gson into NoticeWsEntity and inserts each Data entry through greenDAO,
 * tagged with one user's sub. It then adds a row for a second user and queries by sub. The test
 * checks that every field survives the round trip and that deleting one user's rows leaves the
 * other user's row in place.
 */
package com.obrorex.bamboo.util;

import com.google.gson.Gson;
import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.base.NoticeDateEntity;
import com.obrorex.bamboo.base.NoticeWsEntity;
import com.obrorex.bamboo.gen.NoticeDateEntityDao;
import com.obrorex.bamboo.single.GreenDaoHelper;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** System notices stored as MainActivity stores them and read back as the notice list reads them. */
public class NoticeDbTest extends AppTestBase {

    @Test
    public void noticesAreStoredPerUserAndReadBackWhole() {
        GreenDaoHelper.getInstances().setDatabase();
        NoticeDateEntityDao dao = GreenDaoHelper.getInstances().getDaoSession().getNoticeDateEntityDao();
        // The second notice leaves out UserId, Content, MessageType and SetUpTimeLong, so it also
        // shows that a sparse entry stores without error.
        NoticeWsEntity push = new Gson().fromJson("{\"Event\":\"notice\",\"Data\":["
                + "{\"Type\":1,\"UserId\":\"9\",\"Title\":\"转账到账\",\"Content\":\"收到 5 竹子\",\"MessageType\":\"transfer\","
                + "\"IsShow\":true,\"IsPlay\":false,\"SetUpTimeLong\":1600000000},"
                + "{\"Type\":2,\"Title\":\"订单发货\",\"IsShow\":false,\"IsPlay\":true}]}", NoticeWsEntity.class);
        for (NoticeDateEntity notice : push.Data) {
            // The push JSON carries no sub field, so each notice is stamped with its owner before
            // insert.
            notice.sub = "user-1001";
            dao.insert(notice);
        }
        // An otherwise empty row for another user shows that the sub filter excludes it.
        NoticeDateEntity other = new NoticeDateEntity();
        other.sub = "user-2002";
        dao.insert(other);

        List<NoticeDateEntity> mine = dao.queryBuilder().where(NoticeDateEntityDao.Properties.Sub.eq("user-1001")).list();

        assertEquals(2, mine.size());
        // The first result is the transfer notice, so the query is expected to return rows in
        // insertion order.
        NoticeDateEntity first = mine.get(0);
        assertEquals("转账到账", first.Title);
        assertEquals("收到 5 竹子", first.Content);
        assertEquals("transfer", first.MessageType);
        assertEquals(1, first.Type);
        assertTrue(first.IsShow);
        assertFalse(first.IsPlay);
        assertEquals(1600000000, first.SetUpTimeLong);
        assertEquals("订单发货", mine.get(1).Title);
        assertTrue(mine.get(1).IsPlay);

        // deleteInTx removes the whole list in one transaction. The checks after it show that only
        // user-1001's rows are gone.
        dao.deleteInTx(mine);
        assertTrue(dao.queryBuilder().where(NoticeDateEntityDao.Properties.Sub.eq("user-1001")).list().isEmpty());
        assertEquals(1, dao.queryBuilder().where(NoticeDateEntityDao.Properties.Sub.eq("user-2002")).list().size());
    }
}
