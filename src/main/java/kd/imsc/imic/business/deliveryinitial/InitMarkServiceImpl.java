/*
 * Marks initialization items of a scheme as complete or open by updating status, completion user,
 * completion date and user name in t_imic_item, and answers with a success or failure JSON object.
 * Every public method ends in mark, which puts "UPDATE t_imic_item SET fstatus = " in front of a
 * SET and WHERE fragment and reports success when at least one row changes. The batch methods
 * first find the matching items under one contract bill, group their ids by scheme, and then call
 * markComplete or markUnComplete once per scheme.
 */
package kd.imsc.imic.business.deliveryinitial;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.imsc.imic.deliveryinitial.InitMarkService;

/**
 * 切换方案和功能初始化采集器实现
 */
public class InitMarkServiceImpl implements InitMarkService {

    /**
     * Rest of the SET clause after "fstatus = ": sets the item back to open ('0') and clears its
     * completion user and date.
     */
    private static final String OPEN = "'0', fcompleteuser = NULL, fcompletedate = NULL";

    @Override
    public JSONObject resetAction(long orgId, String schemeNumber) {
        // Reopens every item of the schemes that match the org and number, whatever their status,
        // so it fails only when no such item exists.
        return mark(OPEN + " WHERE fschemeid IN (SELECT fid FROM t_imic_scheme WHERE forgid = ? AND fnumber = ?)", orgId, schemeNumber);
    }

    @Override
    public JSONObject markComplete(long schemeId, List<Long> itemIdList, Boolean force, String userName, long completeUser, Date completeDate) {
        // Without force (null or false), items already '1' are left out, so if every requested
        // item is complete no row changes and FAIL is returned. Parameters bind in clause order:
        // user, date, name, scheme, ids.
        return mark("'1', fcompleteuser = ?, fcompletedate = ?, fusername = ? WHERE fschemeid = ? AND fid = ANY(?)"
                + (Boolean.TRUE.equals(force) ? "" : " AND fstatus <> '1'"), completeUser, completeDate, userName, schemeId, itemIdList.toArray());
    }

    @Override
    public JSONObject markUnComplete(long schemeId, List<Long> itemIdList, String userName) {
        // Only items that are currently complete are reopened.
        return mark(OPEN + ", fusername = ? WHERE fschemeid = ? AND fid = ANY(?) AND fstatus = '1'", userName, schemeId, itemIdList.toArray());
    }

    @Override
    public Map<Long, JSONObject> batchMarkComplete(long contractBillId, List<Long> entityNumbers, boolean force, List<Long> source, long completeUser, Date completeDate) {
        // Passes a null user name, so fusername is set to NULL for these rows.
        return batch(contractBillId, entityNumbers, source, (id, ids) -> markComplete(id, ids, force, null, completeUser, completeDate));
    }

    @Override
    public Map<Long, JSONObject> batchMarkUnComplete(long contractBillId, List<Long> entityNumbers, List<Long> source) {
        return batch(contractBillId, entityNumbers, source, (id, ids) -> markUnComplete(id, ids, null));
    }

    private static JSONObject mark(String sql, Object... params) {
        // One changed row is enough for SUCCESS, so a list that is only partly applied still
        // reports success.
        return DB.update("UPDATE t_imic_item SET fstatus = " + sql, params) > 0 ? InitMarkService.SUCCESS() : InitMarkService.FAIL(
                ResManager.loadKDString("未找到切换项", "InitMarkServiceImpl_0", "imsc-imic-servicehelper"));
    }

    private static Map<Long, JSONObject> batch(long contractBillId, List<Long> entityNumbers, List<Long> source, BiFunction<Long, List<Long>, JSONObject> mark) {
        Map<Long, List<Long>> items = new HashMap<>();
        // Example: entity 0 and source 0 under contract bill 1 find items 11 and 12 in scheme 1
        // and item 21 in scheme 2, which gives {1=[11, 12], 2=[21]}.
        DB.query("SELECT fschemeid, fid FROM t_imic_item WHERE fentitynumber = ANY(?) AND fsource = ANY(?) AND fschemeid IN"
                + " (SELECT fid FROM t_imic_scheme WHERE fcontractbillid = ?)", new Object[]{entityNumbers.toArray(), source.toArray(), contractBillId}, rs -> {
            while (rs.next()) {
                items.computeIfAbsent(rs.getLong(1), k -> new ArrayList<>()).add(rs.getLong(2));
            }
            return null;
        });
        Map<Long, JSONObject> results = new HashMap<>();
        // A scheme with no matching item gets no entry, so a lookup that finds nothing returns an
        // empty map.
        items.forEach((id, ids) -> results.put(id, mark.apply(id, ids)));
        return results;
    }
}
