/*
 * Offers a global dialog setup entry point whose body is empty.
 */
package quaralix.esaisj.basic_core.utils;

/**
 * DialogV3 的全局设置。DialogV3 的替代库（stubs/com/kongzue）没有全局样式可设，所以这里无事可做
 */
public class Dialogv3Util {

    public static void init() {
    }
}
