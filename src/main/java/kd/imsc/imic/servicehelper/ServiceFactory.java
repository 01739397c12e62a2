/*
 * Maps service keys to implementation class names in a static table, and resolves a key to an
 * object that TypesContainer looks up or registers as a singleton. The Class overload uses the
 * interface's simple name as its key, so each interface that callers pass must have an alias
 * entry. Unknown keys raise a localized KDBizException naming the key and the current app.
 */
package kd.imsc.imic.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.instance.Instance;

/**
 * 服务工厂
 *
 */
public class ServiceFactory {

    private ServiceFactory() {
        throw new IllegalStateException("Utility class");
    }

    // 服务映射表
    private static Map<String, String> serviceMap = new HashMap<>();


    static {
        serviceMap.put("markService", "kd.imsc.imic.business.deliveryinitial.InitMarkServiceImpl");
        serviceMap.put("itemsEnable", "kd.imsc.imic.business.initscheme.InitSchemeEnableServiceImpl");
        serviceMap.put("initQuery", "kd.imsc.imic.business.deliveryinitial.InitQueryServiceImpl");
        serviceMap.put("mulOrgViewTypeService", "kd.imsc.imic.mservice.UpgradeImicOrgViewTypeServiceImpl");
        // Aliases copy class names from keys put earlier, so they must follow those entries or
        // they would store null.
        serviceMap.put("InitMarkService", serviceMap.get("markService"));
        serviceMap.put("InitSchemeEnabledService", serviceMap.get("itemsEnable"));
        serviceMap.put("InitQueryService", serviceMap.get("initQuery"));
    }

    /**
     * 获取服务
     *
     * @param clazz 具有单一职责的服务
     * @return 相应的服务实例
     */
    public static<T> T getService(Class<T> clazz) {
        // The cast is unchecked: InitQueryService.class gives the key "InitQueryService", which
        // resolves to InitQueryServiceImpl.
        return (T) getService(clazz.getSimpleName());
    }

    /**
     * 获取服务
     *
     * @param serviceName 具有单一职责的服务名
     * @return 相应的服务实例
     */
    public static Object getService(String serviceName) {
        String className= serviceMap.get(serviceName);
        if (className == null) {
            String appName = Instance.getAppName();
            throw new KDBizException(String.format(
                    ResManager.loadKDString(
                            "%1$s对应的服务实现在%2$s未找到",
                            "ServiceFactory_0",
                            "imsc-imic-servicehelper",
                            new Object[0]),
                    serviceName,
                    appName));
        }
        // Aliases hold the same class name as their source key, so both keys pass the same name
        // here.
        return TypesContainer.getOrRegisterSingletonInstance(className);
    }
}
