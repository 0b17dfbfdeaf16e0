/*
 * Data holder for an invite reply: it extends BaseResultBean with one payload whose single flag,
 * registed, reads false until set.
 */
package com.garroren.robot.bean.minonix.member;

import com.garroren.library.bean.BaseResultBean;

public class InviteUserBean extends BaseResultBean{

    /**
     * Null until setData is called.
     */
    private InviteUserData data;

    public InviteUserData getData() {
        return data;
    }

    public void setData(InviteUserData data) {
        this.data = data;
    }

    public static class InviteUserData {

        private boolean registed;

        public boolean isRegisted() {
            return registed;
        }

        public void setRegisted(boolean registed) {
            this.registed = registed;
        }
    }
}
