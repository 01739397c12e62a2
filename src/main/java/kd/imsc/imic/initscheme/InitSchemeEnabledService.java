package kd.imsc.imic.initscheme;

import java.util.List;
import java.util.Map;

/**
 * @explain 获取，更新启用状态service服务
 *
 */
public interface InitSchemeEnabledService {

    /**
     * 更改切换项启用状态为启用
     *
     * @param itemIdList 切换项ID集合
     * @return {@link Map<Object, Object>}变更前的状态：变更后的状态
     */
    Map<Object, Object> itemsEnable(List<Long> itemIdList);

    /**
     * 更改切换项启用状态为禁用
     *
     * @param itemIdList 切换项ID集合
     * @return {@link Map<Object, Object>}变更前的状态：变更后的状态
     */
    Map<Object, Object> itemsDisEnable(List<Long> itemIdList);

    /**
     * 更改步骤启用状态为启用
     *
     * @param stepIdList 切换步骤ID集合
     * @return {@link Map<Object, Object>}变更前的状态：变更后的状态
     */
    Map<Object, Object> stepsEnable(List<Long> stepIdList);

    /**
     * 更改步骤启用状态为禁用
     *
     * @param stepIdList 切换步骤ID集合
     * @return {@link Map<Object, Object>}变更前的状态：变更后的状态
     */
    Map<Object, Object> stepsDisEnable(List<Long> stepIdList);
}
