// Stand-in for the Baidu location SDK (not served here): the options a LocationClient is given, kept for a run or test to read. Written from this project's callers.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }
}
