package kd.imsc.imic.initscheme;

import java.util.Map;

/**
 * @desc: 查询接口
 */
public interface InitQueryService {

    /**
     * 查询应用实例关联方案进度
     * @param contractBillId
     * @return
     */
    Map<String, Object> queryBizAppProgress(String contractBillId, String orgId);

    /**
     * 查询方案当前应用进度
     * @param schemeId
     * @param contractBillId
     * @return
     */
    Map<String,Object> querySingleSchemeProgress(long schemeId,String contractBillId);

    /**
     * 根据合同id查询关联方案id
     * @param contractBillId
     * @return
     */
    Map<String,Object> querySchemesByBizAppId(String contractBillId);

}
