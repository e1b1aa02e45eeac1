/*
 * Callback set for start, stop, destroy and destroy-view events.
 */
package com.pelsavel.friendstochat.view.Guide.lifecycle;

public interface FragmentLifecycle {

    void onStart();

    void onStop();

    void onDestroy();

    void onDestroyView();
}
