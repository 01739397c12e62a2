/*
 * Reports how far the initialization items have been completed and lists the scheme ids of a
 * contract bill, each through one read-only query. Both progress methods go through progress and
 * differ only in which scheme column must equal the given value.
 */
package kd.imsc.imic.business.deliveryinitial;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import kd.bos.db.DB;
import kd.imsc.imic.initscheme.InitQueryService;

/**
 * @desc: 查询接口实现
 */
public class InitQueryServiceImpl implements InitQueryService {

    @Override
    public Map<String, Object> queryBizAppProgress(String contractBillId, String orgId) {
        return progress("forgid", contractBillId, orgId);
    }

    @Override
    public Map<String, Object> querySingleSchemeProgress(long schemeId, String contractBillId) {
        return progress("fid", contractBillId, schemeId);
    }

    @Override
    public Map<String, Object> querySchemesByBizAppId(String contractBillId) {
        JSONArray ids = new JSONArray();
        // Ids come back in ascending order; a contract bill with no scheme gives an empty array.
        return DB.query("SELECT fid FROM t_imic_scheme WHERE fcontractbillid = ? ORDER BY fid", new Object[]{contractBillId}, rs -> {
            while (rs.next()) {
                ids.add(rs.getLong(1));
            }
            return new JSONObject().fluentPut("schemeIds", ids);
        });
    }

    /**
     * column is only ever one of the two fixed names passed by the callers. Only enabled items are
     * counted, and progress is the percentage rounded down. For example, in scheme 3, item 31
     * (done), item 32 (open) and disabled item 33 give total 2, completed 1, progress 50.
     */
    private static Map<String, Object> progress(String column, String contractBillId, Object value) {
        return DB.query("SELECT COUNT(*), COUNT(CASE fstatus WHEN '1' THEN 1 END) FROM t_imic_item WHERE fenable = '1' AND fschemeid IN"
                + " (SELECT fid FROM t_imic_scheme WHERE fcontractbillid = ? AND " + column + " = ?)", new Object[]{contractBillId, value}, rs -> {
            // An aggregate query always returns one row, so next needs no check; with no items,
            // total is 0 and progress is set to 0 rather than dividing by zero.
            rs.next();
            int total = rs.getInt(1);
            return new JSONObject().fluentPut("total", total).fluentPut("completed", rs.getInt(2))
                    .fluentPut("progress", total == 0 ? 0 : rs.getInt(2) * 100 / total);
        });
    }
}
