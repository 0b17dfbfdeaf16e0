// Stand-in for OnGuideChangedListener of NewbieGuide (com.app.hubert.guide.listener).
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {

    /**
     * The guide was put over the window.
     */
    void onShowed(Controller controller);

    /**
     * The last page of the guide was tapped away.
     */
    void onRemoved(Controller controller);
}
