package com.example.mtw.bean;

/**
 * Version record read from the update XML (tags VERSIONCODE_USER, FILENAME_USER, LOADURL_USER), not from JSON.
 */
public class AppVersionInfo {
    private String VERSIONCODE;
    private String FILENAME;
    private String LOADURL;

    public String getVERSIONCODE() {
        return VERSIONCODE;
    }

    public String getLOADURL() {
        return LOADURL;
    }

    public void setVERSIONCODE(String VERSIONCODE) {
        this.VERSIONCODE = VERSIONCODE;
    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public void setLOADURL(String LOADURL) {
        this.LOADURL = LOADURL;
    }
}
