/*
 * Declares one callback, receiveMessages, that takes untyped varargs arguments.
 */
package com.pelsavel.friendstochat.base;

public interface SocketIoListening {

    void receiveMessages(Object... args);
}
