/*
 * Kinds of message content that decide a row's layout and body class.
 */
package com.pelsavel.friendstochat.chat.been;

public enum MsgType {
    TEXT,

    AUDIO,

    VIDEO,

    IMAGE,

    FILE,

    LOCATION
}
