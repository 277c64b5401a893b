package quaralix.esaisj.com.app.router;

/**
 * Router receiver: a goods-template row was ticked in the old template list.
 */
public interface MobanxuanzheSure {
    void mobanxuanzheSure(int position);
}
