/*
 * Extends LoadView for a message screen: single MessageItemBean items, batches of new messages
 * flagged when refreshed by hand, a tip with a re-login flag, an error message, and clearing.
 */
package com.garroren.robot.ui.mvp.view.message;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.chat.MessageItemBean;
import com.garroren.robot.bean.chat.MessageNew;

public interface MessageView extends LoadView {

    void showMessageItem(MessageItemBean messageItemBean);

    void showNewMessages(MessageNew.MessageNewReData data, boolean isHandRefresh);

    void showMessageTip(String tipContent, boolean isReLogin);

    void showMessageError(String errorMsg);

    void clearMessages();

}
