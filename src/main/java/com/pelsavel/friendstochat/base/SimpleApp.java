/*
 * Declares an Application subclass that adds nothing to the default behaviour.
 */
package com.pelsavel.friendstochat.base;

import android.app.Application;

public class SimpleApp extends Application {
}
