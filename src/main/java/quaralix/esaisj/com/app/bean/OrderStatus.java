/*
 * Three order states; ordinal() follows declaration order, giving COMPLETED 0, ACTIVE 1 and
 * INACTIVE 2.
 */
package quaralix.esaisj.com.app.bean;

public enum OrderStatus {

    COMPLETED,
    ACTIVE ,
    INACTIVE, // 其他未激活状态
}
