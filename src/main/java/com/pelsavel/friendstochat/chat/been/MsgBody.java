package com.pelsavel.friendstochat.chat.been;

//消息体基类，各类消息体继承它
public class MsgBody {
}
