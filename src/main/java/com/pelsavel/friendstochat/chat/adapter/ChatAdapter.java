/*
 * Binds chat messages to list rows through BaseQuickAdapter. A delegate picks one of ten layouts
 * from the message type and from whether the sender id is "right" or not, then convert fills in
 * the avatar and body, sets the send-status views and wires clicks. Text bodies are scanned
 * against the app's emoji table, and each match is drawn as an ImageSpan at its position. Header,
 * image and unlock clicks go to a SetBackData listener, which must be set through
 * setImageBackClick before any such click; audio clicks instead use the library's child-click
 * mechanism for R.id.rlAudio.
 */
package com.pelsavel.friendstochat.chat.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.chat.been.AudioMsgBody;
import com.pelsavel.friendstochat.chat.been.FileMsgBody;
import com.pelsavel.friendstochat.chat.been.ImageMsgBody;
import com.pelsavel.friendstochat.chat.been.MessageChat;
import com.pelsavel.friendstochat.chat.been.MsgBody;
import com.pelsavel.friendstochat.chat.been.MsgSendStatus;
import com.pelsavel.friendstochat.chat.been.MsgType;
import com.pelsavel.friendstochat.chat.been.TextMsgBody;
import com.pelsavel.friendstochat.chat.been.VideoMsgBody;
import com.pelsavel.friendstochat.chat.unti.GlideUtils;
import com.pelsavel.friendstochat.mode.EmojiImageEntity;
import com.pelsavel.friendstochat.tools.PicFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one avatar source per side for the whole list, plus the click listener shared by every
 * row.
 */
public class ChatAdapter extends BaseQuickAdapter<MessageChat, BaseViewHolder> {

    /**
     * View-type keys: odd values are rows sent by this side, even values are received rows, and
     * the constructor maps each key to a layout constant.
     */
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int TYPE_RECEIVE_IMAGE = 4;
    private static final int TYPE_SEND_VIDEO = 5;
    private static final int TYPE_RECEIVE_VIDEO = 6;
    private static final int TYPE_SEND_FILE = 7;
    private static final int TYPE_RECEIVE_FILE = 8;
    private static final int TYPE_SEND_AUDIO = 9;
    private static final int TYPE_RECEIVE_AUDIO = 10;
    /**
     * Stays null until setImageBackClick is called, so the header, image and unlock listeners
     * below depend on that call having been made.
     */
    SetBackData mSetBackData;
    /**
     * Avatar source for "right" rows; toPic is used for "left" rows.
     */
    private String fromPic = "";
    private String toPic = "";
    /**
     * Used only for the Glide avatar loads, while body images use the library's mContext.
     */
    Context context;

    public ChatAdapter(Context context, List<MessageChat> data, String fromPic,String toPic) {
        super(data);
        this.fromPic = fromPic;
        this.toPic = toPic;
        this.context  = context;

        // The layout depends on both the message type and the side, so the library's single type
        // per item is replaced by this delegate.
        setMultiTypeDelegate(new MultiTypeDelegate<MessageChat>() {
            @Override
            protected int getItemType(MessageChat entity) {
                // Any senderId other than "right" counts as received, and a null senderId throws
                // here.
                boolean isSend = entity.getSenderId().equals("right");

                if (MsgType.TEXT == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (MsgType.IMAGE == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (MsgType.VIDEO == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
                } else if (MsgType.FILE == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                } else if (MsgType.AUDIO == entity.getMsgType()) {
                    return isSend ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                }

                // Message types not listed above map to 0, which is not one of the registered
                // keys.
                return 0;
            }
        });

        // Pairs each view-type key with its layout; the layout constants are static, so they are
        // already set when this constructor runs.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_FILE, SEND_FILE)
                .registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO);
    }


    /**
     * Called by the library for each bound row. Rows are recycled, so each visibility set below
     * overwrites whatever a previous message left on that view.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MessageChat item) {
        setContent(helper, item);
        setStatus(helper, item);

        setOnClick(helper, item);
    }
    /**
     * Only "right" rows get status views. SENDING shows the errortext container with the error
     * icon hidden, FAILED shows both, and SENT hides both and uses getAudited: "0" shows
     * chat_item_fail and the ll_show_notlock unlock row, while any other value hides them.
     */
    private void setStatus(BaseViewHolder helper, MessageChat item) {
        MsgBody msgBody = item.getBody();
        if (msgBody instanceof TextMsgBody || msgBody instanceof AudioMsgBody || msgBody instanceof VideoMsgBody || msgBody instanceof FileMsgBody) { //只有text audio video file四种类型需要显示状态
            MsgSendStatus msgStatus = item.getSentStatus();
            if (item.getSenderId().equals("right")) { //只有自己发送的消息才显示
                if (msgStatus == MsgSendStatus.SENDING) {
                    helper.setVisible(R.id.ll_chat_item_content_errortext, true)
                            .setVisible(R.id.chat_item_error, false);
                } else if (msgStatus == MsgSendStatus.FAILED) {
                    helper.setVisible(R.id.ll_chat_item_content_errortext, true).setVisible(R.id.chat_item_error, true);
                } else if (msgStatus == MsgSendStatus.SENT) {
                    // A null audited value would throw here; only the exact string "0" reveals the
                    // unlock row.
                    if (item.getAudited().equals("0")) {
                        helper.setVisible(R.id.ll_chat_item_content_errortext, false);
                        helper.setVisible(R.id.chat_item_fail, true);
                        helper.setVisible(R.id.ll_show_notlock, true);
                    } else {
                        helper.setVisible(R.id.ll_chat_item_content_errortext, false);
                        helper.setVisible(R.id.chat_item_fail, false);
                        helper.setVisible(R.id.ll_show_notlock, false);
                    }
                    // Runs after the audit branch, so a SENT row always ends with the container
                    // and error icon hidden.
                    helper.setVisible(R.id.ll_chat_item_content_errortext, false).setVisible(R.id.chat_item_error, false);
                }
            }
        } else if (msgBody instanceof ImageMsgBody && item.getSenderId().equals("right")) {
            MsgSendStatus msgStatus = item.getSentStatus();
            if (msgStatus == MsgSendStatus.SENDING) {
                helper.setVisible(R.id.ll_chat_item_content_errortext, true)
                        .setVisible(R.id.chat_item_error, false);
            } else if (msgStatus == MsgSendStatus.FAILED) {
                helper.setVisible(R.id.ll_chat_item_content_errortext, true);
                helper.setVisible(R.id.chat_item_error, true);
            } else if (msgStatus == MsgSendStatus.SENT) {
                helper.setVisible(R.id.ll_chat_item_content_errortext, false).setVisible(R.id.chat_item_error, false);
                if (item.getAudited().equals("0")) {
                    helper.setVisible(R.id.ll_chat_item_content_errortext, false);
                    helper.setVisible(R.id.chat_item_fail, true);
                    helper.setVisible(R.id.ll_show_notlock, true);
                } else {
                    helper.setVisible(R.id.ll_chat_item_content_errortext, false);
                    helper.setVisible(R.id.chat_item_fail, false);
                    helper.setVisible(R.id.ll_show_notlock, false);
                }
            }
        }
    }

    /**
     * Fills the avatar for both sides, attaches the unlock listener, then fills the body according
     * to the message type.
     */
    private void setContent(BaseViewHolder helper, final MessageChat item) {
        // Falls back to the default head icon when an avatar fails to load, and both sides are
        // circle-cropped.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);
        // Only the other party's avatar gets a click listener; "right" avatars are loaded without
        // one.
        if (item.getSenderId().equals("left")) {

            Glide.with(context)
                    .load(toPic)
                    .apply(options.transform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.chat_item_header));
            ((ImageView) helper.getView(R.id.chat_item_header)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSetBackData.setImageBackClick(item);
                }
            });
        } else if (item.getSenderId().equals("right")) {
            Glide.with(context)
                    .load(fromPic)
                    .apply(options.transform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.chat_item_header));
        }

        ((LinearLayout) helper.getView(R.id.ll_show_notlock)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Attached on every row, but it can only fire where setStatus made the unlock row
                // visible.
                mSetBackData.BuyService(item);
            }
        });

        if (item.getMsgType().equals(MsgType.TEXT)) {
            TextMsgBody textBody = (TextMsgBody)item.getBody();
            String st = textBody.getMessage();

            // One entry per emoji occurrence, each carrying its start offset in st.
            List<EmojiImageEntity> mStringPicData = new ArrayList<>();//存放解析到的表情符号
            for (int q = 0; q < app.mEmojiData.size(); q++) {//查找文本中是否有匹配上的表情符号
                EmojiImageEntity emojiImageEntity = app.mEmojiData.get(q);
                // sf is the not-yet-searched tail of st, and each match cuts sf just past the
                // token, so a token that appears n times yields n entries.
                String sf = st;
                while (sf.contains(emojiImageEntity.getTextPic())) {
                    int index = sf.indexOf(emojiImageEntity.getTextPic());//得到出现的的位置
                    // Converts the index in the tail back to an offset in st. For st "ab[x]c[x]"
                    // and token "[x]", the first match gives 9-9+2=2 and leaves sf "c[x]"; the
                    // second gives 9-4+1=6.
                    int jw = st.length() - sf.length() + index;//表情符号在原有文本框正确的位置
                    sf = sf.substring(index + emojiImageEntity.getTextPic().length());//剩下的文本
                    // A copy is made for each occurrence because each one needs its own Msgindex,
                    // and the shared table entry must not be changed.
                    EmojiImageEntity geusse = new EmojiImageEntity();
                    geusse.setIndexs(emojiImageEntity.getIndexs());
                    geusse.setMlocalPath(emojiImageEntity.getMlocalPath());
                    geusse.setThumb(emojiImageEntity.getThumb());
                    geusse.setTextPic(emojiImageEntity.getTextPic());
                    geusse.setPicName(emojiImageEntity.getPicName());
                    geusse.setMsgindex(jw);
                    mStringPicData.add(geusse);
                    Log.e("TAG", "---------------" + emojiImageEntity.getTextPic() + jw + "-------------" + sf + "--------------" + mStringPicData.size());
                }

            }
            // Bubble sort into ascending Msgindex order, so spans are applied in text order.
            for (int i = 0; i < mStringPicData.size() - 1; i++) {//按顺序排序。最终显示的是按照原本文字的顺序，不然插入的位置会颠三到四。。。
                for (int j = 0; j < mStringPicData.size() - 1 - i; j++) {
                    if (mStringPicData.get(j).getMsgindex() > mStringPicData.get(j + 1).getMsgindex()) {
                        EmojiImageEntity temp = mStringPicData.get(j);
                        mStringPicData.set(j, mStringPicData.get(j + 1));
                        mStringPicData.set(j + 1, temp);
                    }

                }

            }
            SpannableString spannableString = new SpannableString(st);//最终要显示的文本
            for (int k = 0; k < mStringPicData.size(); k++) {
                // The span covers [Msgindex, Msgindex + token length) of st, so the token's text
                // is drawn as the icon; for example, offset 2 with a three-character token covers
                // 2 to 5.
                spannableString.setSpan(new ImageSpan(mContext, PicFileUtils.bitmapToStringIcon(mStringPicData.get(k).getMlocalPath())), mStringPicData.get(k).getMsgindex(), mStringPicData.get(k).getMsgindex() + mStringPicData.get(k).getTextPic().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.chat_item_content_text, spannableString);

        } else if (item.getMsgType().equals(MsgType.IMAGE)) {
            ImageMsgBody image = (ImageMsgBody)item.getBody();
            // The local thumbnail is used only when its path is non-empty and the file exists;
            // otherwise the remote thumb URL is loaded.
            if (TextUtils.isEmpty(image.getThumbPath())) {
                GlideUtils.loadChatImage(mContext, image.getThumbUrl(), (ImageView)helper.getView(R.id.bivPic));
            } else {
                if (new File(image.getThumbPath()).exists()) {
                    GlideUtils.loadChatImage(mContext, image.getThumbPath(), (ImageView)helper.getView(R.id.bivPic));
                } else {
                    GlideUtils.loadChatImage(mContext, image.getThumbUrl(), (ImageView)helper.getView(R.id.bivPic));
                }
            }
            ((ImageView)helper.getView(R.id.bivPic)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires mSetBackData to be set, like the header click.
                    mSetBackData.setImageAmplificationClick(item);
                }
            });
        } else if (item.getMsgType().equals(MsgType.VIDEO)) {
            VideoMsgBody video = (VideoMsgBody)item.getBody();
            // The video preview image is loaded from getExtra.
            if (new File(video.getExtra()).exists()) {
                GlideUtils.loadChatImage(mContext, video.getExtra(), (ImageView)helper.getView(R.id.bivPic));
            } else {
                GlideUtils.loadChatImage(mContext, video.getExtra(), (ImageView)helper.getView(R.id.bivPic));
            }
        } else if (item.getMsgType().equals(MsgType.FILE)) {
            FileMsgBody file = (FileMsgBody)item.getBody();
            helper.setText(R.id.msg_tv_file_name, file.getDisplayName());
            // The raw size with a "B" suffix, so 2048 shows as "2048B".
            helper.setText(R.id.msg_tv_file_size, file.getSize() + "B");
        } else if (item.getMsgType().equals(MsgType.AUDIO)) {
            AudioMsgBody audio = (AudioMsgBody)item.getBody();
            // The duration followed by a double-quote mark, so 12 shows as 12".
            helper.setText(R.id.tvDuration, audio.getDuration() + "\"");
        }
    }

    /**
     * Audio rows register rlAudio as a child view, so taps reach the adapter's item-child click
     * listener rather than SetBackData.
     */
    private void setOnClick(BaseViewHolder helper, final MessageChat item) {
        if (item.getBody() instanceof AudioMsgBody) {
            helper.addOnClickListener(R.id.rlAudio);
        }
    }

    /**
     * Despite its name, this sets the listener for all three SetBackData callbacks.
     */
    public void setImageBackClick(SetBackData setImageBackClick) {
        mSetBackData = setImageBackClick;
    }

    /**
     * Receives the clicked message for avatar taps, image enlargement and the purchase to unlock.
     */
    public interface SetBackData {
        void setImageBackClick(MessageChat item);

        /**
         * 放大圖片
         */
        void setImageAmplificationClick(MessageChat item);
        /**
         * 购买解锁
         */
        void BuyService(MessageChat item);
    }

    /**
     * Layout resources registered against the view-type keys in the constructor.
     */
    private static final int SEND_TEXT = R.layout.item_text_send;
    private static final int SEND_IMAGE = R.layout.item_image_send;
    private static final int SEND_VIDEO = R.layout.item_video_send;
    private static final int SEND_FILE = R.layout.item_file_send;
    private static final int SEND_AUDIO = R.layout.item_audio_send;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;
    private static final int RECEIVE_FILE = R.layout.item_file_receive;
    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;

}
