/*
 * Empty implementations of every FragmentLifecycle callback, so subclasses override only the
 * events they need.
 */
package com.pelsavel.friendstochat.view.Guide.lifecycle;

public abstract class FragmentLifecycleAdapter implements FragmentLifecycle {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDestroyView() {

    }
}
