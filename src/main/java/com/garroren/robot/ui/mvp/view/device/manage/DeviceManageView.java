/*
 * Extends LoadView for device management. It covers a list of device id strings, a count or a
 * count placeholder, and edit mode. Per-device actions are keyed by command id and join state. It
 * also has calls for clearing, refreshing, exiting, a give-up dialog and an empty-mapping notice.
 */
package com.garroren.robot.ui.mvp.view.device.manage;

import com.garroren.library.ui.mvp.base.LoadView;

import java.util.ArrayList;

public interface DeviceManageView extends LoadView {
    
    void showManageList(ArrayList<String> deviceIds);

    void showManageLoading(String msgState, boolean isFinishRefresh);

    void showManageTip(String tipContent);

    void showManageError(String msgError);

    void showManageCount(int count);

    void setManageEditable(boolean isEdit);

    void exitManage();

    void showManageAction(int cmdID, int joinState, String deviceID);

    void clearManageList();

    void refreshManage();

    void showGiveUpDialog();

    void showManageCountPlaceholder();

    void onMappingEmpty();

}
