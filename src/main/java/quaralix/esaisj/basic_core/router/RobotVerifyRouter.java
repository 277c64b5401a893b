/*
 * Notification with a single method that delivers the verification result as a string.
 */
package quaralix.esaisj.basic_core.router;

/**
 * 人机验证完成的通知，result 为验证拿到的 TurnRightSession
 */
public interface RobotVerifyRouter {
    void onRobotVerify(String result);
}
