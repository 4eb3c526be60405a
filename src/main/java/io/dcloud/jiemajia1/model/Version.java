/*
 * Holds a single version string, read through getVersion().
 */
package io.dcloud.jiemajia1.model;

public class Version {
    private String version;
    public String getVersion(){
        return this.version;
    }
}
