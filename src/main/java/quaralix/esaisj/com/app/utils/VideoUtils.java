/*
 * Turns page links from two video hosts into embeddable player URLs, and reads local video
 * durations. getVideoPlayerUrl picks the host with isQQVideo or isYoukuVideo, and getVideoId takes
 * the id either from the vid query parameter or from the last path segment. Links from other
 * hosts, or links with no id, come back unchanged.
 */
package quaralix.esaisj.com.app.utils;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_utils.TextUtil;

public class VideoUtils {

    public static boolean isQQVideo(String videoUrl) {
        Uri uri = Uri.parse(videoUrl);
        // Matches any host that contains the substring, so subdomains count too.
        return uri.getHost() != null ? uri.getHost().contains("v.qq.com") : false;
    }

    static boolean isYoukuVideo(String videoUrl) {
        Uri uri = Uri.parse(videoUrl);
        return uri != null && uri.getHost() != null ? uri.getHost().contains("youku.com") : false;
    }

    /**
     * A null or empty query gives an empty map. Pairs without '=' are dropped, and a pair like
     * a=b=c keeps only b.
     */
    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtil.textNotEmpty(query)) {
            return map;
        }
        String[] keyValues = query.split("&");
        for (String keyValue : keyValues) {
            String[] split = keyValue.split("=");
            if (split.length > 1) {
                map.put(split[0], split[1]);
            }
        }
        return map;
    }

    static String getVideoId(String videoUrl) {
        String videoId = "";
        Uri uri = Uri.parse(videoUrl);
        // vid in the query wins. Otherwise the id is the last path segment up to ".html", so a
        // path ending in abc123.html gives abc123.
        if (isQQVideo(videoUrl)) {
            videoId = parseQuery(uri.getQuery()).get("vid");
            if (!TextUtil.textNotEmpty(videoId)) {
                String[] split = uri.getPath().split("/");
                String path = split[split.length - 1];
                videoId = beforeString(path, ".html");
            } else {
                videoId = parseQuery(uri.getQuery()).get("vid");
            }
        } else if (isYoukuVideo(videoUrl)) {
            videoId = parseQuery(uri.getQuery()).get("vid");
            // The fallback takes the text between "id_" and ".html" in the last segment, so
            // id_XYZ.html gives XYZ.
            if (!TextUtil.textNotEmpty(videoId)) {
                String[] split = uri.getPath().split("/");
                String path = split[split.length - 1];
                videoId = betweenString(path, "id_", ".html");
            } else {
                videoId = parseQuery(uri.getQuery()).get("vid");
            }
        }
        // Stays "" for other hosts. It can also be null when parseQuery finds no vid and the path
        // fallback is not reached.
        return videoId;
    }

    public static String getVideoPlayerUrl(String videoUrl) {
        String videoId = getVideoId(videoUrl);
        if (TextUtil.textNotEmpty(videoId)) {
            if (isQQVideo(videoUrl)) {
                return "https://v.qq.com/txp/iframe/player.html?vid=" + videoId;
            } else if (isYoukuVideo(videoUrl)) {
                return "https://player.youku.com/embed/" + videoId;
            }
        }
        return videoUrl;
    }


    /**
     * Returns the text before the first match, or "" when there is no match.
     */
    static String beforeString(String text, String after) {
        if (text.contains(after)) {
            return text.substring(0, text.indexOf(after));
        }
        return "";
    }

    /**
     * Searches for after only in the text that follows the first before. For example, "id_X.html"
     * gives "X".
     */
    static String betweenString(String text, String before, String after) {
        if (text.contains(before) && text.contains(after)) {
            text = text.substring(text.indexOf(before) + before.length());
            text = text.substring(0, text.indexOf(after));
            return text;
        }
        return "";
    }

    /**
     * Returns whole seconds, truncated, so 65432 ms becomes 65. It returns -1 when the source
     * cannot be read or has no duration.
     */
    public static long getVideoDuration(String videoFile) {
        long duration = -1;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoFile);
            duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The release is attempted whether or not reading succeeded.
            try {
                mmr.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

}
