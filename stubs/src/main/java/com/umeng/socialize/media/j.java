// Stand-in for the Umeng share SDK (not served): a web page to share (UMWeb), with the obfuscated names the app
// uses: b(String) = set title, a(String) = set description, a(UMImage) = set thumb.
package com.umeng.socialize.media;

public class j {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public j(String url) {
        this.url = url;
    }

    public void b(String title) {
        this.title = title;
    }

    public void a(String description) {
        this.description = description;
    }

    public void a(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public UMImage getThumb() {
        return thumb;
    }
}
