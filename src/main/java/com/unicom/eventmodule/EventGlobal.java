/*
 * Process-wide singleton that answers whether the signed-in user holds particular role codes,
 * reading the role list from the user center on every call. The first context passed to
 * getInstance is kept; later ones are ignored.
 */
package com.unicom.eventmodule;

import android.content.Context;

import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.RoleModel;

import java.util.List;

public class EventGlobal {

  private Context context;

  private static EventGlobal INSTANCE;

  /**
   * 是否巡检录用员
   *
   * @return true 是 ， false 不是
   */
  public boolean isXJLLYRole() {
    List<RoleModel> roleModels = UserCenterTool.getInstance(context).getUserRoles();
    // No role list counts as not holding the role.
    if (roleModels == null) return false;
    boolean isXJLYYRole = false;
    for (RoleModel roleModel : roleModels) {
      // Exact, case-sensitive match on the role code; the loop stops at the first hit.
      if (roleModel.getRole().equals("#YWXJLLY")) {
        isXJLYYRole = true;
        break;
      }
    }
    return isXJLYYRole;
  }

  /**
   * 是否拥有河道角色
   *
   * @return true 是 ， false 不是
   */
  public boolean isRiverRole() {
    List<RoleModel> roleModels = UserCenterTool.getInstance(context).getUserRoles();
    if (roleModels == null) return false;
    boolean hasRiverRole = false;
    for (RoleModel roleModel : roleModels) {
      if (roleModel.getRole().equals("#YWHZ")) {
        hasRiverRole = true;
        break;
      }
    }
    return hasRiverRole;
  }

  public static EventGlobal getInstance(Context context) {
    // The second check inside the lock stops a thread that waited on the lock from building
    // another instance.
    if (INSTANCE == null) {
      synchronized (EventGlobal.class) {
        if (INSTANCE == null) {
          INSTANCE = new EventGlobal(context);
        }
      }
    }
    return INSTANCE;
  }

  private EventGlobal(Context context) {
    this.context = context;
  }
}
