package app.url;

/**
 * Builds endpoint URLs for comments, posts, groups and scenes by appending fixed paths to the base
 * URL read at call time; the two share-page builders use a fixed host instead.
 */
public class ApiUrls {
    /**
     * The app's base URL (set at start and by the key_base_url setting) as it was when the class
     * loaded; the URLs below use baseUrl() instead.
     */
    private static String baseUrl = com.zenvonix.cblib.common.utils.ApiUrls.baseUrl;
    /**
     * Current base URL, read on each call so setting changes are picked up.
     */
    private static String baseUrl(){return com.zenvonix.cblib.common.utils.ApiUrls.baseUrl;}
    /**
     * The paths have no leading slash, so the base must end with one: base "B/" gives
     * "B/api/post/saveComment".
     */
    public static String saveCommentUrl(){return  baseUrl() + "api/post/saveComment";}
    /**
     * Ignores baseUrl(): the id is placed as the last path segment before fixed share-page query
     * flags, so base URL changes never affect it.
     */
    public static String goPgcHtmlUrl(long pgcIndexID){
        return "http://mirror.example/mirror/api/cos/news/goPgcHtml/"+pgcIndexID+"?showdownloadbanner=1&isSharePage=1";
    }
    /**
     * Same form as goPgcHtmlUrl, with postUgcIndex as the path segment.
     */
    public static String goUgcHtmlUrl(long postUgcIndex){
        return "http://mirror.example/mirror/api/cos/news/goUgcHtml/"+postUgcIndex+"?showdownloadbanner=1&isSharePage=1";
    }
    public static String getCommentListUrl(){
        return baseUrl() + "api/post/getComment/list";
    }

    public static String deleteCommentUrl(){
        return baseUrl() + "api/post/deleteComment";
    }

    public static String sceneListUrl(){
        return baseUrl() + "api/post/scene/list";
    }
    public static String postUgcIndexByIdUrl(){
        return  baseUrl() + "api/post/postUgcIndexById/list" ;
    }

    public static String joinGroupUrl(){
        return  baseUrl() + "api/post/joinGroup" ;
    }

    public static String quitGroupUrl(){
        return  baseUrl() + "api/post/quitGroup" ;
    }

    public static String removePostLastUrl(){
        return  baseUrl() + "api/post/removePostLast" ;
    }

    public static String deleteUgcIndexUrl(){
        return  baseUrl() + "api/post/deleteUgcIndex" ;
    }

    public static String savePostLastUrl(){
        return  baseUrl() + "api/post/savePostLast" ;
    }

    public static String savePostUgcIndexUrl(){
        return  baseUrl() + "api/post/savePostUgcIndex" ;
    }
    public static String postIndexByIdUrl(){
        return  baseUrl() + "api/post/postIndexById/list" ;
    }
    /**
     * Each call rereads the base, but a URL string a caller stored before a setting change keeps
     * the old base.
     */
    public static String ugcByGroupIdUrl(){return  baseUrl() + "api/post/ugcByGroupId/list" ;}
    public static String postIndexByGroupIdUrl(){return  baseUrl() + "api/post/postIndexByGroupId/list" ;}
}
