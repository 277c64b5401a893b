package quaralix.esaisj.basic_core.http;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * 版本更新检查所用的网络服务。XUpdate 的替代库（stubs/com/xuexiang）不检查也不下载，
 * 所以它不向这里要求任何网络请求
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
}
