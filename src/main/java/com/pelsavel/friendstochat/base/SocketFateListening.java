/*
 * Declares one callback that takes any number of untyped arguments.
 */
package com.pelsavel.friendstochat.base;

public interface SocketFateListening {

    void receiveChildMessages(Object... args);
}
