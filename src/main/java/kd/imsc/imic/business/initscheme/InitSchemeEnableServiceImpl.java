/*
 * Turns items or steps on ('1') or off ('0') by id and returns the fenable value each changed row
 * had before, keyed by id.
 */
package kd.imsc.imic.business.initscheme;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.db.DB;
import kd.imsc.imic.initscheme.InitSchemeEnabledService;

/**
 * 启用状态service服务实现
 */
public class InitSchemeEnableServiceImpl implements InitSchemeEnabledService {

    @Override
    public Map<Object, Object> itemsEnable(List<Long> itemIdList) {
        return setEnable("t_imic_item", itemIdList, "1");
    }

    @Override
    public Map<Object, Object> itemsDisEnable(List<Long> itemIdList) {
        return setEnable("t_imic_item", itemIdList, "0");
    }

    @Override
    public Map<Object, Object> stepsEnable(List<Long> stepIdList) {
        return setEnable("t_imic_step", stepIdList, "1");
    }

    @Override
    public Map<Object, Object> stepsDisEnable(List<Long> stepIdList) {
        return setEnable("t_imic_step", stepIdList, "0");
    }

    private static Map<Object, Object> setEnable(String table, List<Long> idList, String enable) {
        // OLD TABLE wraps the update, so one statement both writes the rows and returns them as
        // they were before. Ids with no row are left out: disabling steps 1, 2 and 3 when step 1
        // is on and step 2 is off gives {1=1, 2=0}. table is always one of two fixed names.
        return DB.query("SELECT fid, fenable FROM OLD TABLE (UPDATE " + table + " SET fenable = ? WHERE fid = ANY(?))",
                new Object[]{enable, idList.toArray()}, rs -> {
            Map<Object, Object> before = new HashMap<>();
            while (rs.next()) {
                before.put(rs.getLong(1), rs.getString(2));
            }
            return before;
        });
    }
}
