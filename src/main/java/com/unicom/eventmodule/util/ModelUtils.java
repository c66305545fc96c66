/*
 * Builds the four fixed checklists of DabblePositionModel items for a dabble place (safety signs,
 * lifesaving facilities, safety management, operation mechanisms) and joins any list into a
 * comma-separated string. Each list method creates brand-new lists on every call. It tags all of
 * its items with one shared int code (11, 22, 33 or 44) and gives every item an empty string, "0",
 * false and a photo list of its own. Some labels end in (必传), others do not.
 */
package com.unicom.eventmodule.util;

import com.unicom.eventmodule.model.DabblePositionModel;

import java.util.ArrayList;
import java.util.List;

public class ModelUtils {


    /**
     * 设置安全提示牌集合
     */
    public static List<DabblePositionModel> warnList() {
        // A new result list is made on every call, so a caller may add to or edit it without
        // affecting what other calls return.
        List<DabblePositionModel> warnList1 = new ArrayList();
        List<String> warnPhotos = new ArrayList<>();
        // Every photo list starts with exactly one element, a null, so its size is 1 rather than
        // 0. Each item gets its own list instance, so a change to one item's photos does not show
        // up in another item's.
        warnPhotos.add(null);
        List<String> normPhotos = new ArrayList<>();
        normPhotos.add(null);
        List<String> voicePhotos = new ArrayList<>();
        voicePhotos.add(null);
        List<String> otherPhotos = new ArrayList<>();
        otherPhotos.add(null);
        warnList1.add(new DabblePositionModel(11, "安全提醒牌(必传)"
                , "个", "", "0", warnPhotos, false));
        warnList1.add(new DabblePositionModel(11, "警示标语"
                , "条", "", "0", normPhotos, false));
        warnList1.add(new DabblePositionModel(11, "警示语音系统"
                , "套", "", "0", voicePhotos, false));
        warnList1.add(new DabblePositionModel(11, "其它"
                , "个", "", "0", otherPhotos, false));
        return warnList1;
    }


    /**
     * 设置救生设施集合
     */
    public static List<DabblePositionModel> lifesavingList() {
        // Same shape as warnList but with code 22: six items, three of them labelled (必传), each
        // with its own one-null photo list.
        List<DabblePositionModel> lifesavingList1 = new ArrayList();
        List<String> ringPhotos = new ArrayList<>();
        ringPhotos.add(null);
        List<String> ropePhotos = new ArrayList<>();
        ropePhotos.add(null);
        List<String> polePhotos = new ArrayList<>();
        polePhotos.add(null);
        List<String> cloPhotos = new ArrayList<>();
        cloPhotos.add(null);
        List<String> boatPhotos = new ArrayList<>();
        boatPhotos.add(null);
        List<String> otherPhotos = new ArrayList<>();
        otherPhotos.add(null);
        lifesavingList1.add(new DabblePositionModel(22, "救生圈(必传)"
                , "个", "", "0", ringPhotos, false));
        lifesavingList1.add(new DabblePositionModel(22, "救生绳(必传)"
                , "根", "", "0", ropePhotos, false));
        lifesavingList1.add(new DabblePositionModel(22, "救生杆(必传)"
                , "根", "", "0", polePhotos, false));
        lifesavingList1.add(new DabblePositionModel(22, "救生衣"
                , "件", "", "0", cloPhotos, false));
        lifesavingList1.add(new DabblePositionModel(22, "救生艇"
                , "艘", "", "0", boatPhotos, false));
        lifesavingList1.add(new DabblePositionModel(22, "其它"
                , "个", "", "0", otherPhotos, false));
        return lifesavingList1;
    }

    /**
     * 设置安全管理集合
     */
    public static List<DabblePositionModel> manageList() {
        // Code 33 here. Building the photo lists before the result list changes nothing, since
        // every list is a new object.
        List<String> monitorPhotos = new ArrayList<>();
        monitorPhotos.add(null);
        List<String> flyPhotos = new ArrayList<>();
        flyPhotos.add(null);
        List<String> broadcastPhotos = new ArrayList<>();
        broadcastPhotos.add(null);
        List<String> managerPhotos = new ArrayList<>();
        managerPhotos.add(null);
        List<DabblePositionModel> manageList = new ArrayList();
        manageList.add(new DabblePositionModel(33, "视频监控(必传)"
                , "个", "", "0", monitorPhotos, false));
        manageList.add(new DabblePositionModel(33, "无人机"
                , "个", "", "0", flyPhotos, false));
        manageList.add(new DabblePositionModel(33, "广播"
                , "个", "", "0", broadcastPhotos, false));
        manageList.add(new DabblePositionModel(33, "其它"
                , "个", "", "0", managerPhotos, false));
        return manageList;
    }

    /**
     * 设置运维机制集合
     */
    public static List<DabblePositionModel> mechanismList() {
        // Code 44, with three items, none of them labelled (必传).
        List<DabblePositionModel> mechanismList1 = new ArrayList();
        List<String> samarketPhotos = new ArrayList<>();
        samarketPhotos.add(null);
        List<String> managePhotos = new ArrayList<>();
        managePhotos.add(null);
        List<String> samManagerPhotos = new ArrayList<>();
        samManagerPhotos.add(null);
        mechanismList1.add(new DabblePositionModel(44, "营业制度"
                , "个", "", "0", samarketPhotos, false));
        mechanismList1.add(new DabblePositionModel(44, "管理制度"
                , "个", "", "0", managePhotos, false));
        mechanismList1.add(new DabblePositionModel(44, "其它"
                , "个", "", "0", samManagerPhotos, false));
        return mechanismList1;
    }

    /**
     * 将List装换成字符串
     */
    public static <T> String parseListToStr(List<T> models) {
        // Puts a comma after every element but the last, so [a, b, c] gives "a,b,c", [a] gives "a"
        // and an empty list gives "". Elements become text through string concatenation, so a null
        // element appears as null. The list itself must not be null, because isEmpty is called on
        // it.
        StringBuffer sb = new StringBuffer();
        if(!models.isEmpty()){
            for (int i = 0; i <= models.size() - 1; i++) {
                if (i < models.size() - 1) {
                    sb.append(models.get(i) + ",");
                } else {
                    sb.append(models.get(i));
                }
            }
        }
        return sb.toString();
    }
}
