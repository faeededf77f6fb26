/*
 * Update details shown by DownloadDialog, which displays version_name. The two URL fields give
 * separate download locations.
 */
package qiji.lz.bean.qiji.http.config;

public class AppUpdate {
    private int version_code;
    private String version_name;
    private String download_url;
    private String browser_download_url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getBrowser_download_url() {
        return browser_download_url;
    }
}
