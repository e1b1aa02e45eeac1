/*
 * Callback interface with a single no-argument close notification.
 */
package com.pelsavel.friendstochat.view.DialogView.Imagedialog;

public interface ICloseListener {
    public void close();
}
