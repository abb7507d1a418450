// Stand-in for com.luck.picture.lib.model.FunctionConfig (LuckSiege PictureSelector 1.x): the picker's
// options. The kind, the most files and the files already chosen steer the picker; crop, compression,
// preview and grid options belong to the library's own screens, which the system picker used here lacks.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {
    int type = 1, maxSelectNum = 9, selectMode = 1;
    List<LocalMedia> selectMedia = new ArrayList<>();

    public void setType(int type) { this.type = type; }
    public void setMaxSelectNum(int max) { maxSelectNum = max; }
    public void setSelectMode(int mode) { selectMode = mode; }
    public void setSelectMedia(List<LocalMedia> media) { selectMedia = media == null ? new ArrayList<LocalMedia>() : media; }
    public void setCompress(boolean b) { }
    public void setEnablePixelCompress(boolean b) { }
    public void setEnableQualityCompress(boolean b) { }
    public void setCompressQuality(int q) { }
    public void setCompressFlag(int flag) { }
    public void setShowCamera(boolean b) { }
    public void setEnablePreview(boolean b) { }
    public void setEnableCrop(boolean b) { }
    public void setPreviewVideo(boolean b) { }
    public void setCheckNumMode(boolean b) { }
    public void setImageSpanCount(int n) { }
}
