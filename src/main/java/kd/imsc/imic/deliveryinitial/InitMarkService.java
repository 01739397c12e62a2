package kd.imsc.imic.deliveryinitial;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 切换方案和功能初始化采集器接口
 *
 */
public interface InitMarkService {
    /**
     * 成功操作结果
     *
     * @return
     */
    static JSONObject SUCCESS() {
        // A new object is built on every call, so a caller can add fields to one result without
        // touching any other result.
        JSONObject jsonObject = new JSONObject();
        // Callers tell success from failure by the boolean "flag" key; a success result carries no
        // "errorMsg".
        jsonObject.put("flag", true);
        return jsonObject;
    }

    /**
     * 失败操作结果
     *
     * @return
     */
    static JSONObject FAIL(String msg) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("flag", false);
        // Only failure results hold "errorMsg", and the message is stored exactly as passed in.
        jsonObject.put("errorMsg", msg);
        return jsonObject;
    }

    /**
     * 重置切换方案和功能初始化状态
     *
     * @param orgId
     * @param schemeNumber
     * @return
     */
    JSONObject resetAction(long orgId, String schemeNumber);

    /**
     * 标记切换方案完成
     *
     * @param schemeId
     * @param itemIdList
     * @param force
     * @param userName
     * @param completeUser
     * @param completeDate
     * @return
     */
    JSONObject markComplete(long schemeId, List<Long> itemIdList, Boolean force, String userName, long completeUser, Date completeDate);

    /**
     * 标记切换方案为未完成
     *
     * @param schemeId
     * @param itemIdList
     * @param userName
     * @return
     */
    JSONObject markUnComplete(long schemeId, List<Long> itemIdList, String userName);

    /**
     * 批量标记切换方案完成
     *
     * @param contractBillId
     * @param entityNumbers
     * @param force
     * @return
     */
    Map<Long, JSONObject> batchMarkComplete(long contractBillId, List<Long> entityNumbers, boolean force,
                                            List<Long> source, long completeUser, Date completeDate);

    /**
     * 批量标记切换方案为未完成
     *
     * @param contractBillId
     * @param entityNumbers
     * @return
     */
    Map<Long, JSONObject> batchMarkUnComplete(long contractBillId, List<Long> entityNumbers, List<Long> source);
}
