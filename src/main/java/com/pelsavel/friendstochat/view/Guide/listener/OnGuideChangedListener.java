/*
 * Notified with the guide's controller when it is shown and when it is removed.
 */
package com.pelsavel.friendstochat.view.Guide.listener;

import com.pelsavel.friendstochat.view.Guide.core.Controller;

public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
