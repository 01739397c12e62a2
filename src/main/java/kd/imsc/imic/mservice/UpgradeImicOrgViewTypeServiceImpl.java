package kd.imsc.imic.mservice;

/**
 * 多组织视图类型升级服务
 */
public class UpgradeImicOrgViewTypeServiceImpl {
}
