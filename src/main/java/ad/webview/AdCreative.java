package ad.webview;

import java.io.File;

import org.json.JSONObject;

/**
 * Interface for access creative info
 */
public interface AdCreative {
    /**
     * Get the creative id
     */
    public int getCreativeId();
    /**
     * Get the campaign id
     */
    public int getCampaignId();
    /**
     * Get the path of the html template
     */
    public String getTemplatePath();
    
    /**
     * Get the video path of this creative
     */
    public String getVideoPath();
    
    /**
     * AdWebView loads the template through getCreativeFile(getTemplatePath()), not through
     * getTemplateUrl or getTemplateName.
     */
    public String getTemplateUrl();
    
    public String getTemplateName();
    
    public int getTemplateSize();

    public AdData getZoneSettings();
    
    /**
     * Get a file of this creative by its name
     */
    public File getCreativeFile(String name);

    public void sendResult(JSONObject args);
}
