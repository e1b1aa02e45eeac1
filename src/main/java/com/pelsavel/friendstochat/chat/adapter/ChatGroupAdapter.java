/*
 * Binds a list of MessageChat objects to RecyclerView rows for a group chat. Each row gets one of
 * ten layouts, chosen from the message type and from whether senderId equals "right" (own message)
 * or not. For each bound row, convert fills the avatar, sender name and content, then sets the
 * sending/failed indicators for own messages, then registers the audio child click. Emoji codes in
 * text messages become image spans built from the shared app.mEmojiData list. Avatar and picture
 * taps go to the SetBackData callback, which must be set with setImageBackClick before the user
 * taps.
 */
package com.pelsavel.friendstochat.chat.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ChatGroupAdapter extends BaseQuickAdapter<MessageChat, BaseViewHolder> {
    /**
     * Used to start Glide avatar loads; the other lookups use the base adapter's mContext.
     */
    Context context;
    /**
     * View-type ids returned by getItemType: odd values are own (sent) messages and even values
     * are received ones, one pair per supported MsgType.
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
     * Row layout for each view type; the constructor pairs each with the TYPE_ id of the same
     * name.
     */
    private static final int SEND_TEXT = R.layout.itemgroup_text_send;
    private static final int RECEIVE_TEXT = R.layout.itemgroup_text_receive;
    private static final int SEND_IMAGE = R.layout.itemgroup_image_send;
    private static final int RECEIVE_IMAGE = R.layout.itemgroup_image_receive;
    private static final int SEND_VIDEO = R.layout.item_video_send;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;
    private static final int SEND_FILE = R.layout.item_file_send;
    private static final int RECEIVE_FILE = R.layout.item_file_receive;
    private static final int SEND_AUDIO = R.layout.item_audio_send;
    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;
    /**
     * Avatar source for own messages, passed to Glide as given for rows whose senderId is "right".
     */
    private String fromPic="";

    public ChatGroupAdapter(Context context, List<MessageChat> data, String fromPic) {
        super(data);
        this.fromPic = fromPic;
        this.context = context;
        // TEXT, IMAGE, VIDEO, FILE and AUDIO are mapped here. Any other message type returns 0,
        // which none of the registrations below cover.
        setMultiTypeDelegate(new MultiTypeDelegate<MessageChat>() {
            @Override
            protected int getItemType(MessageChat entity) {
                // getSenderId returns "" for null, so equals never throws; any value other than
                // "right", including "left", counts as received.
                boolean isFromSelf = entity.getSenderId().equals("right");

                if (MsgType.TEXT == entity.getMsgType()) {
                    return isFromSelf ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (MsgType.IMAGE == entity.getMsgType()) {
                    return isFromSelf ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (MsgType.VIDEO == entity.getMsgType()) {
                    return isFromSelf ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
                } else if (MsgType.FILE == entity.getMsgType()) {
                    return isFromSelf ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                } else if (MsgType.AUDIO == entity.getMsgType()) {
                    return isFromSelf ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                }
                return 0;
            }
        });

        // Must follow setMultiTypeDelegate, since getMultiTypeDelegate returns the delegate
        // installed just above; each registration ties a type id from getItemType to its layout.
        getMultiTypeDelegate().registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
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
     * Called by the base adapter each time a row is bound; the three steps fill content, then
     * send-state indicators, then child click registration.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageChat item) {
        setContent(helper, item);
        setStatus(helper, item);
        setOnClick(helper, item);
    }

    /**
     * Only own messages (senderId "right") change the indicators: SENDING shows the status
     * container without the error icon, FAILED shows both, SENT hides both. DEFAULT, a null status
     * and received messages leave the two views as they are, and a null body or a body of any
     * other class skips all of it.
     */
    private void setStatus(BaseViewHolder helper, MessageChat item) {
        MsgBody body = item.getBody();
        if (body instanceof TextMsgBody
                ||body instanceof AudioMsgBody
                ||body instanceof VideoMsgBody
                ||body instanceof FileMsgBody ) {

            //1.1.1.1、状态控制
            MsgSendStatus status = item.getSentStatus();
            if (item.getSenderId().equals("right")) {
                if (status == MsgSendStatus.SENDING) {

                    helper.setVisible(R.id.ll_chat_item_content_errortext,true)
                            .setVisible(R.id.chat_item_error,false)
                    ;

                } else if (status == MsgSendStatus.FAILED) {

                    helper.setVisible(R.id.ll_chat_item_content_errortext,true)
                            .setVisible(R.id.chat_item_error,true);

                } else if (status == MsgSendStatus.SENT) {

                    helper.setVisible(R.id.ll_chat_item_content_errortext,false)
                            .setVisible(R.id.chat_item_error,false);
                }
            }


        } else if (body instanceof ImageMsgBody) {

            //1.2、图片消息：发送状态
            if (item.getSenderId().equals("right")) {
                //1.2.1、发送状态
                MsgSendStatus sentStatus = item.getSentStatus();
                if (sentStatus == MsgSendStatus.SENDING) {

                    helper.setVisible(R.id.ll_chat_item_content_errortext,true)
                            .setVisible(R.id.chat_item_error,false)
                    ;

                } else if (sentStatus == MsgSendStatus.FAILED) {


                    helper.setVisible(R.id.ll_chat_item_content_errortext,true)
                            .setVisible(R.id.chat_item_error,true)
                    ;


                } else if (sentStatus == MsgSendStatus.SENT) {

                    helper.setVisible(R.id.ll_chat_item_content_errortext,false)
                            .setVisible(R.id.chat_item_error,false);

                }
            }
        }
    }


    /**
     * Fills the header avatar, the name line and the type-specific content of one row; a senderId
     * other than "left" or "right" loads no avatar.
     */
    private void setContent(BaseViewHolder helper, MessageChat item) {
        //加载头像
        RequestOptions options  = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);
        // Received rows load the friend avatar by appending getFriendAvatar to a fixed remote
        // base, cropped to a circle.
        if (item.getSenderId().equals("left")) {
            Glide.with(context)
                    .load("https://oss.chatapp.example/" + item.getFriendAvatar())
                    .apply(options.transform(new CircleCrop())).into((ImageView) helper.getView(R.id.chat_item_header));
            ((ImageView) helper.getView(R.id.chat_item_header)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mSetBackData must already be set through setImageBackClick; the tap hands
                    // back the whole message.
                    mSetBackData.setImageBackClick(item);
                }
            });
        }else if (item.getSenderId().equals("right")) {
            // Own rows use fromPic as given, with the same circle crop and error placeholder.
            Glide.with(context)
                    .load(fromPic)
                    .apply(options.transform(new CircleCrop())).into((ImageView) helper.getView(R.id.chat_item_header));
        }

        // getPresident returns "" for null, so only the exact value "1" prefixes the name with a
        // fixed label in the main colour; any other value shows the plain name in gray. Both
        // branches set text and colour, so a reused row never keeps the other branch's look.
        if(item.getPresident().equals("1")){
            ((TextView) helper.getView(R.id.item_tv_time)).setTextColor(mContext.getResources().getColor(R.color.color_main));
            ((TextView) helper.getView(R.id.item_tv_time)).setText("主持人 -" + item.getUserName());
        }else{
            ((TextView) helper.getView(R.id.item_tv_time)).setText(item.getUserName());
            ((TextView) helper.getView(R.id.item_tv_time)).setTextColor(mContext.getResources().getColor(R.color.gray_999));
        }

        // s and s1 hold the same text: s seeds each emoji scan, s1 gives the full length for the
        // index arithmetic and becomes the displayed span text.
        if (item.getMsgType().equals(MsgType.TEXT)) {
            TextMsgBody body = (TextMsgBody) item.getBody();
            //开始查找表情
                //设置的文字
            String s = body.getMessage();
            //设置的真正的文字
            String s1 = body.getMessage();
            // One entry per occurrence of an emoji code in the message, each carrying its start
            // offset in msgindex.
            List<EmojiImageEntity> emojiImageBeans = new ArrayList<>();
            // Each emoji in the shared app.mEmojiData list is searched independently over the
            // whole message.
            for (int i = 0; i <app. mEmojiData.size(); i++) {
                EmojiImageEntity emojiImageBean = app.mEmojiData.get(i);

                // temp is the not-yet-searched tail, so s1.length() - temp.length() is that tail's
                // offset in the full text. Example: s1 "a[x]b[x]" (length 8), code "[x]": the
                // first hit gives 8-8+1 = 1 and temp becomes "b[x]"; the second gives 8-4+1 = 5
                // and temp becomes "", ending the loop.
                String temp = s;
                while (temp.contains(emojiImageBean.getTextPic())) {
                    //这个表情出现的下标，用于一会替换
                    int msgIndex = s1.length() - temp.length() + temp.indexOf(emojiImageBean.getTextPic());
                    //剩余未搜索的文本
                    temp = temp.substring(temp.indexOf(emojiImageBean.getTextPic()) + emojiImageBean.getTextPic().length());
                    //这里new出一个新的对象，不然所有的表情都会被替换成一个
                    EmojiImageEntity emojiImageBean1 = new EmojiImageEntity();
                    // Copies the fields from the shared app.mEmojiData entry so that entry itself
                    // is never given a msgindex.
                    emojiImageBean1.setIndexs(emojiImageBean.getIndexs());
                    emojiImageBean1.setMlocalPath(emojiImageBean.getMlocalPath());
                    emojiImageBean1.setThumb(emojiImageBean.getThumb());
                    emojiImageBean1.setTextPic(emojiImageBean.getTextPic());
                    emojiImageBean1.setPicName(emojiImageBean.getPicName());
                    emojiImageBean1.setMsgindex(msgIndex);
                    emojiImageBeans.add(emojiImageBean1);
                    Log.e("TAG", "---------------" + emojiImageBean.getTextPic() + msgIndex + "-------------" + temp + "--------------" + emojiImageBeans.size());

                }
            }

            // Bubble sort of the occurrences by ascending msgindex; with zero or one entry the
            // outer loop does not run.
            for (int i = 0; i < emojiImageBeans.size() - 1; i++) {
                for (int j = 0; j < emojiImageBeans.size() - 1 - i; j++) {
                    if (emojiImageBeans.get(j).getMsgindex() > emojiImageBeans.get(j + 1).getMsgindex()) {
                        EmojiImageEntity emojiImageBean = emojiImageBeans.get(j);
                        emojiImageBeans.set(j, emojiImageBeans.get(j + 1));
                        emojiImageBeans.set(j + 1, emojiImageBean);
                    }
                }
            }
            SpannableString spanStr = new SpannableString(s1);
            for (int i = 0; i < emojiImageBeans.size(); i++) {
                // Each span covers msgindex up to msgindex plus the code length, so the code's
                // characters stay in the text and are drawn as the image PicFileUtils builds from
                // getMlocalPath.
                spanStr.setSpan(new ImageSpan(mContext, PicFileUtils.bitmapToStringIcon(emojiImageBeans.get(i).getMlocalPath())), emojiImageBeans.get(i).getMsgindex(), emojiImageBeans.get(i).getMsgindex() + emojiImageBeans.get(i).getTextPic().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.chat_item_content_text,spanStr);

        } else if (item.getMsgType().equals(MsgType.IMAGE)) {

            ImageMsgBody imageMsgBody = (ImageMsgBody) item.getBody();

            // Thumbnail source order: thumbUrl when there is no local thumbPath, the local file
            // when it exists, and thumbUrl again when the path names a missing file.
            if (TextUtils.isEmpty(imageMsgBody.getThumbPath())) {

                GlideUtils.loadChatImage(mContext,imageMsgBody.getThumbUrl(),(ImageView) helper.getView(R.id.bivPic));
            } else {

                File thumbFile = new File(imageMsgBody.getThumbPath());
                if (thumbFile.exists()) {
                    GlideUtils.loadChatImage(mContext,imageMsgBody.getThumbPath(),(ImageView) helper.getView(R.id.bivPic));
                } else {

                    GlideUtils.loadChatImage(mContext,imageMsgBody.getThumbUrl(),(ImageView) helper.getView(R.id.bivPic));
                }
            }
            ((ImageView) helper.getView(R.id.bivPic)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap on the picture hands the message to setImageAmplificationClick;
                    // mSetBackData must be set first.
                    mSetBackData.setImageAmplificationClick(item);
                }
            });
        } else if (item.getMsgType().equals(MsgType.VIDEO)) {

            VideoMsgBody vodioMsgBody = (VideoMsgBody) item.getBody();

            // The picture view shows the image at getExtra in both branches of the file check.
            if (new File(vodioMsgBody.getExtra()).exists()) {
                GlideUtils.loadChatImage(mContext,vodioMsgBody.getExtra(),(ImageView) helper.getView(R.id.bivPic));
            } else {

                GlideUtils.loadChatImage(mContext,vodioMsgBody.getExtra(),(ImageView) helper.getView(R.id.bivPic));
            }

        } else if (item.getMsgType().equals(MsgType.FILE)) {

            FileMsgBody fileMsgBody = (FileMsgBody) item.getBody();
            helper.setText(R.id.msg_tv_file_name, fileMsgBody.getDisplayName());
            // Size is shown raw with a B suffix, e.g. a size of 2048 gives "2048B".
            helper.setText(R.id.msg_tv_file_size, fileMsgBody.getSize() + "B");

        } else if (item.getMsgType().equals(MsgType.AUDIO)) {

            AudioMsgBody audioMsgBody = (AudioMsgBody) item.getBody();

            // Duration is followed by a double-quote mark, e.g. 12 shows as 12".
            helper.setText(R.id.tvDuration, audioMsgBody.getDuration() + "\"");

        }

    }

    /**
     * Only audio rows register rlAudio as a child click; that tap is delivered through the base
     * adapter's item-child click listener, not through SetBackData.
     */
    private void setOnClick(BaseViewHolder helper, MessageChat item) {
        if (item.getBody() instanceof AudioMsgBody) {
            helper.addOnClickListener(R.id.rlAudio);
        }
    }
    /**
     * Receiver for avatar and picture taps; stays null until setImageBackClick is called.
     */
    ChatGroupAdapter.SetBackData mSetBackData;

    public void setImageBackClick(ChatGroupAdapter.SetBackData data){
        mSetBackData=data;
    }
    /**
     * setImageAmplificationClick is called for picture taps on image rows, setImageBackClick for
     * avatar taps on received rows.
     */
    public interface SetBackData {
        void setImageAmplificationClick(MessageChat item);
        void setImageBackClick(MessageChat item);
    }

}
