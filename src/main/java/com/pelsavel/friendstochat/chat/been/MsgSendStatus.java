package com.pelsavel.friendstochat.chat.been;

//消息发送状态
public enum MsgSendStatus {


    /**
     * 默认
     */
    DEFAULT,
    /**
     * 发送中
     */
    SENDING,


    /**
     * 发送失败
     */
    FAILED,

    /**
     * 发送成功
     */
    SENT

}
