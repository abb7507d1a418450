// Stand-in for com.yalantis.ucrop.entity.LocalMedia (as bundled with LuckSiege PictureSelector 1.x): one
// chosen file: its path, its kind (1 picture ...) and the paths of a cropped or compressed copy if any.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path, cutPath, compressPath;
    private int type;
    private boolean cut, compressed;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean isCut() { return cut; }
    public boolean isCompressed() { return compressed; }
    public String getCutPath() { return cutPath; }
    public String getCompressPath() { return compressPath; }
}
