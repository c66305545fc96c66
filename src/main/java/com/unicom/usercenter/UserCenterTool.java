/*
 * Holds the signed-in user's profile, roles, login credentials and password-origin flag for the
 * whole process, each kept in memory and mirrored in the default SharedPreferences. Profile reads
 * go through getUserProfile, which lazily loads the cached model from the "userProfile" key, so
 * every role and region query works from the last saved profile. getUserProfileFromNetwork fetches
 * a fresh profile asynchronously, stores it through saveUserProfileToLocal and reports the outcome
 * with a FinishGetUserProfile event on the default EventBus. clearUserProfile drops the profile
 * and the password flag from memory and storage but keeps the saved credentials and the login
 * history list.
 */
package com.unicom.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.network.utils.GsonUtil;
import com.unicom.usercenter.model.RoleModel;
import com.unicom.usercenter.model.UserLoginModel;
import com.unicom.usercenter.model.UserModel;
import com.unicom.usercenter.model.event.FinishGetUserProfile;
import com.unicom.usercenter.network.UserCenterApiManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserCenterTool {

    /**
     * Single shared instance; it is volatile so the double-checked creation in getInstance hands a
     * fully built object to other threads.
     */
    private static volatile UserCenterTool INSTANCE = null;

    /**
     * Application context from the first getInstance call, or null if that call passed null; every
     * preferences read and write uses it.
     */
    private Context context;

    /**
     * In-memory cache of the profile; null means it is not loaded yet or no profile is saved, so
     * getUserProfile tries the preferences read again.
     */
    private UserModel userModel;


    /**
     * Memory copies of the last saved login, checked before preferences in getUserNameAndPassword.
     */
    private String userName;
    private String password;
    /**
     * Boxed so that null can mean not yet read from preferences; getPasswordOrigin fills it
     * lazily.
     */
    private Boolean isPasswordOrigin;

    // 是否是河长版（默认true）
    private boolean isShowChiefVersion = true;


    private UserCenterTool(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Only the context passed on the first call is kept; once the instance exists, later arguments
     * are ignored.
     */
    public static UserCenterTool getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (UserCenterTool.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserCenterTool(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取token
     */
    public String getToken() {
        // Loads the cached profile from preferences if memory is empty; null comes back when no
        // profile was ever saved.
        getUserProfile();
        if (userModel == null) {
            return null;
        }
        return userModel.getToken();
    }

    /**
     * 获取角色列表
     */
    public List<RoleModel> getUserRoles() {
        getUserProfile();
        if (userModel == null) {
            return null;
        }
        return userModel.getUserRoles();
    }


    /**
     * 当前用户管辖区域的 regionCode
     */
    public String getAdminRegionCode() {
        getUserProfile();
        if (userModel == null) {
            // Unlike getToken and getUserRoles, a missing profile gives an empty string here
            // rather than null.
            return "";
        }
        return userModel.getAdminRegionCode();
    }

    public String getAdminRegion() {
        getUserProfile();
        if (userModel == null) {
            return "";
        }
        String regionName = userModel.getAdminRegion();
        // replaceFirst takes a regex, but a lone slash matches literally, and because the name
        // starts with it the first match is the leading one, so "/A/B" becomes "A/B".
        if (regionName.startsWith("/")) {
            regionName = regionName.replaceFirst("/", "");
        }
        return regionName;
    }

    /**
     * 判断是否是系统管理用户
     */
    public boolean isAdminRole() {
        getUserProfile();
        if (userModel == null) {
            return false;
        }
        List<RoleModel> roles = userModel.getUserRoles();
        if (roles == null) {
            return false;
        }
        // Returns true on the first role whose code is in the fixed admin set; an empty list falls
        // through to false.
        for (RoleModel role : roles) {
            String code = role.getRole();
            if (code.equals("superAdmin") || code.equals("#YWZJLLY") || code.equals("#YWXJLLY")
                    || code.equals("#YWSJLLY")
                    || code.equals("#YWZHZ")
                    || code.equals("#YWLD")
                    || code.equals("#PTGLY")
                    || code.equals("#PTXTGLY")
                    || code.equals("#YWSHENJLLY")
                    || code.equals("#YWRDDB")
                    || code.equals("#YWGLHZ")) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断是否是 河长、湖长或库长角色   河长用户：#YWHZ  湖长用户：#YWHUZ  库长用户：#YWKUZ
     */
    public boolean isRiverRole() {
        getUserProfile();
        if (userModel == null) {
            return false;
        }
        List<RoleModel> roles = userModel.getUserRoles();
        if (roles == null) {
            return false;
        }
        for (RoleModel role : roles) {
            String code = role.getRole();
            if (code.equals("#YWHZ") || code.equals("#YWHUZ") || code.equals("#YWKUZ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是 湖长角色  湖长用户：#YWHUZ
     */
    public boolean isOnlyLakeRole() {
        // Goes through getUserRoles, which lazily loads the profile, so this sees the same data as
        // the checks that call getUserProfile directly.
        List<RoleModel> roles = UserCenterTool.getInstance(context).getUserRoles();
        if (roles == null) {
            return false;
        }
        for (RoleModel role : roles) {
            String code = role.getRole();
            if (code.equals("#YWHUZ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是 河长角色   河长用户：#YWHZ
     */

    public boolean isOnlyRiverRole() {
        List<RoleModel> roles = UserCenterTool.getInstance(context).getUserRoles();
        if (roles == null) {
            return false;
        }
        for (RoleModel role : roles) {
            String code = role.getRole();
            if (code.equals("#YWHZ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否含有 #YWXJLLY 或 #YWZJLLY 角色
     */
    public boolean isXJorZJRole() {
        getUserProfile();
        if (userModel == null) {
            return false;
        }
        List<RoleModel> roles = userModel.getUserRoles();
        if (roles == null) {
            return false;
        }
        for (RoleModel role : roles) {
            String code = role.getRole();
            if (code.equals("#YWXJLLY") || code.equals("#YWZJLLY")) {
                return true;
            }
        }
        return false;
    }


    /**
     * 是否含有镇级联系人角色
     */
    public boolean isTownContactRole() {
        List<RoleModel> roles = UserCenterTool.getInstance(context).getUserRoles();
        if (roles == null) {
            return false;
        }
        for (RoleModel role : roles) {
            String code = role.getRole();
            if (code.equals("#YWZJLLY")) {
                return true;
            }
        }
        return false;
    }

    public boolean isShowChiefVersion() {
        return isShowChiefVersion;
    }

    /**
     * Kept only in memory and never written to preferences; clearUserProfile sets it back to true.
     */
    public void setShowChiefVersion(boolean showChiefVersion) {
        isShowChiefVersion = showChiefVersion;
    }

    /**
     * 当前用户首要角色名称
     */
    public String getFirstRoleName() {
        getUserProfile();
        if (userModel == null) {
            return "";
        }
        String roleName = "";
        List<RoleModel> roles = userModel.getUserRoles();
        // A missing or empty role list gives ""; otherwise the first role in stored order is
        // treated as the primary one.
        if (roles == null || roles.size() == 0) {
            return roleName;
        }
        RoleModel firstRole = roles.get(0);
        return firstRole.getRoleName();
    }


    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public UserModel getUserProfile() {
        // While nothing is stored, the cache stays null, so each call repeats the preferences read
        // until a profile is saved.
        if (userModel == null) {
            getUserProfileToLocal();
        }
        return userModel;
    }

    /**
     * 从网络获取用户信息，并更新本地信息。
     **/
    public void getUserProfileFromNetwork() {
        // Returns at once; callers learn the outcome from the FinishGetUserProfile event rather
        // than from a return value.
        UserCenterApiManager.getUserProfile(new GWResponseListener() {
            @Override
            public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
                UserModel userModelResult = (UserModel) serializable;
                // Saving before posting means subscribers reacting to the success event already
                // see the new profile through getUserProfile.
                saveUserProfileToLocal(userModelResult);
                EventBus.getDefault().post(new FinishGetUserProfile(true));
            }

            @Override
            public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String errorMsg) {
                EventBus.getDefault().post(new FinishGetUserProfile(false));
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                GToast.getInsance().show("" + errorMsg);
            }
        });

    }

    /**
     * 清理用户信息
     */
    public void clearUserProfile() {
        userModel = null;
        // Resetting to null makes the next getPasswordOrigin read preferences again, where the key
        // is removed below, so it returns false.
        isPasswordOrigin = null;
        //用户信息要默认显示为河长版
        isShowChiefVersion = true;
        // The login name, password and history list stay stored, and the userName and password
        // fields keep their values, so getUserNameAndPassword still returns them.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("userProfile");
        editor.remove("isPasswordOrigin");
        editor.commit();
    }


    /**
     * 添加登录过的用户名和密码到列表中
     */
    public void addUserNameAndPasswordList(String userName, String password) {
        UserLoginModel userLoginModel = new UserLoginModel();
        userLoginModel.userName = userName;
        userLoginModel.password = password;
        // Entries match by user name only: a new name goes to the front and the list is saved,
        // while a name already present leaves the list, including its old password, unchanged and
        // unsaved. For example, [a, b] plus c gives [c, a, b], and [a, b] plus a stays [a, b].
        List<UserLoginModel> list = getUseNameAndPasswordList();
        if (list.size() == 0) {
            list.add(0, userLoginModel);
            saveLoginListDataToLocal(list);
        } else {
            List<String> userNameList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                UserLoginModel u = list.get(i);
                userNameList.add(u.userName);
            }
            boolean contains = userNameList.contains(userLoginModel.userName);

            if (!contains) {
                // 如果不在列表里，就添加
                list.add(0, userLoginModel);
                saveLoginListDataToLocal(list);
            }
        }

    }

    /**
     * 获取登录过的用户名和密码列表
     */
    public List<UserLoginModel> getUseNameAndPasswordList() {
        List<UserLoginModel> list;

        list = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String listS = sp.getString("loginDataList", null);
        // With no saved list, a fresh empty mutable list is returned, which
        // addUserNameAndPasswordList relies on to add the first entry.
        if (listS == null) {
            return list;
        }
        Gson gson = new Gson();
        list = gson.fromJson(listS, new TypeToken<List<UserLoginModel>>() {
        }.getType());
        return list;
    }

    /**
     * 保存登录过的用户名和密码列表到本地
     */
    public void saveLoginListDataToLocal(List<UserLoginModel> list) {
        // A null list is ignored and nothing is written.
        if (list == null) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();

        Gson gson = new Gson();
        String listS = gson.toJson(list);
        Log.d("UserCenterTool", "saveLoginListDataToLocal: " + list.size());
        editor.remove("loginDataList");
        editor.putString("loginDataList", listS);
        editor.commit();
    }


    /**
     * 保存loginActivity中的用户名和密码
     *
     * @param userName 用户名
     * @param password 密码
     */
    public void saveUserNameAndPassword(String userName, String password) {
        // The memory copies are updated too, so getUserNameAndPassword can return them without
        // touching preferences.
        this.userName = userName;
        this.password = password;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("loginUsername", userName);
        editor.putString("loginPassword", password);
        editor.commit();
    }

    /**
     * 获取loginActivity中的用户名和密码
     *
     * @return 数组长度为2 ,第一个为userName，第二个为password
     */
    public String[] getUserNameAndPassword() {
        String[] result = new String[2];
        // Memory is used only when both values are non-empty; otherwise both come from
        // preferences, defaulting to "" if never saved, so the array always has two entries.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            result[0] = userName;
            result[1] = password;
            return result;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        result[0] = sp.getString("loginUsername", "");
        result[1] = sp.getString("loginPassword", "");
        return result;
    }

    /**
     * 获取登录的的密码是否登录的原始密码
     *
     * @return 是否原始密码
     */
    public Boolean getPasswordOrigin() {
        if (isPasswordOrigin == null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // A missing key reads as false.
            isPasswordOrigin = sp.getBoolean("isPasswordOrigin", false);
        }
        return isPasswordOrigin;
    }

    public void savePasswordOrigin(boolean isPasswordOrigin) {
        // Written to memory and to preferences together, so later reads agree whichever source
        // they hit.
        this.isPasswordOrigin = isPasswordOrigin;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isPasswordOrigin", this.isPasswordOrigin);
        editor.commit();
    }


    /**
     * 保存用户信息
     *
     * @param userModel 用户信息
     */
    public void saveUserProfileToLocal(UserModel userModel) {
        // Values missing from the new model are carried over from the one already in memory: an
        // empty chief identity or token keeps the previous value. This happens only if a profile
        // is already loaded into memory, and it modifies the passed-in object itself.
        if (this.userModel != null && TextUtils.isEmpty(userModel.getChiefIdentity())) {
            userModel.setChiefIdentity(this.userModel.getChiefIdentity());
        }
        // 新数据中没有token时，沿用已保存的token
        if (this.userModel != null && TextUtils.isEmpty(userModel.getToken())) {
            userModel.setToken(this.userModel.getToken());
        }
        this.userModel = userModel;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Roles are also stored as a JSON string in userRolesS inside the model;
        // getUserProfileToLocal rebuilds the role list from that string.
        String userRoleS = GsonUtil.getCommonGson().toJson(userModel.getUserRoles());
        userModel.setUserRolesS(userRoleS);
        editor.putString("userProfile", GsonUtil.getCommonGson().toJson(userModel));
        editor.commit();

    }

    /**
     * 从本地获取用户信息
     */
    private void getUserProfileToLocal() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String userModelS = sp.getString("userProfile", "");
        // Missing or empty stored text leaves the cache null, which every getter treats as no
        // signed-in user.
        if (TextUtils.isEmpty(userModelS)) {
            userModel = null;
            return;
        }
        userModel = GsonUtil.getCommonGson().fromJson(userModelS, UserModel.class);
        // The role list parsed from userRolesS replaces whatever the role field held after the
        // model was parsed.
        List<RoleModel> roles = GsonUtil.getCommonGson().fromJson(userModel.getUserRolesS(), new TypeToken<List<RoleModel>>() {
        }.getType());
        userModel.setUserRoles(roles);

    }
}
