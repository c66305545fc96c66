/*
 * Searches the address book's river chiefs by name: the search key goes into a query map under
 * "name", and that map is handed with the listener and the ReachChiefListData result type to
 * commonGet on the relative path.
 */
package com.unicom.addressbook.network;

import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.model.ReachChiefListData;

import java.util.HashMap;

/**
 * 通讯录网络请求
 */
public class AddressBookApiManager {

    /**
     * 按姓名搜索通讯录河长
     */
    public static void getAddressBookList(GWResponseListener listener, String searchKey) {
        // A null searchKey is still stored, because HashMap accepts null values.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", searchKey);
        NetworkServiceUtil.getInstance().getApiService().commonGet(listener, map, ReachChiefListData.class,
                "apibase/river/chief/addressBook");
    }
}
