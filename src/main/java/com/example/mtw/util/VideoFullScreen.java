/*
 * Builds a javascript: URL that adds a click handler to the first page element carrying a class
 * picked from the page URL.
 */
package com.example.mtw.util;

public class VideoFullScreen {

    /**
     * 全屏js
     * @param url 视频网站的url
     * @return 将要注入的js
     */
    public static String fullScreenByJs(String url) {
        // With no matching substring, the result is a bare javascript: URL.
        return referParser(url) != null?
                "javascript:document.getElementsByClassName('" + referParser(url) + "')[0].addEventListener('click',function(){local_obj.playing();return false;});" :
                "javascript:";
    }

    public static String referParser(String url) {
        // Checks run in order, so a URL matching two substrings gets the earlier class; a null url
        // throws NullPointerException.
        if (url.contains("letv")) {
            return "hv_ico_screen";
        }else if (url.contains("youku")) {
            return "x-zoomin";
        }else if (url.contains("bilibili")) {
            return "icon-widescreen";
        }else if (url.contains("qq")) {
            return "tvp_fullscreen_button";
        }else {
            return null;
        }
    }
}
