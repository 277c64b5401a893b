package quaralix.esaisj.com.app.adapter;

/**
 * The install pictures of a goods row. Rows tell the tap on their add cell through
 * onInstallPicClickListener.
 */
public class InstallPicAdapter {

    public interface onInstallPicClickListener {
        void onInstallPicClick(int position);
    }
}
