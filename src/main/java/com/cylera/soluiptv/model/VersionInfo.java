/*
 * Holds a release version code, name, note and url, a parallel set of test fields, and an int
 * option.
 */
package com.cylera.soluiptv.model;

public class VersionInfo {
    public int versionCode;
    public String versionName;
    public String releaseNote;
    public String url;
    public int testVersionCode;
    public String testVersionName;
    public String testReleaseNote;
    public String testUrl;
    public int option;
}
